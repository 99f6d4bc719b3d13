/*
 * Lays out a list-item card by hand at fixed dp offsets, with no layout resource. The top row
 * holds a selector, a state label, a date and two count badges. The body below it is the content
 * text, the problem view, or one to three pictures. An affiliation row with a point pill and a
 * similar marker follows, and the look icon is centred vertically on the right. Callers fill the
 * public child views and toggle their visibility, which decides the measure and layout branch.
 * onMeasure must run before onLayout reads measured sizes, and dispatchDraw paints a white rounded
 * card behind the children.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * The body branch is picked by priority in both onMeasure and onLayout: visible content first,
 * then visible problem, otherwise the pictures. Both methods must keep that same order, or the
 * measured height and the placed views will disagree.
 */
class ItemSelectContentView2 constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Every lazy child is first touched by the addView calls in init, so all of them exist as soon
     * as the view is constructed. The 10dp padding sits inside the 46dp box that onMeasure
     * assigns.
     */
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            isSelected = true
        }
    }

    val state by lazy {
        AppCompatTextView(context).apply {
            // Text sizes go through getDp and COMPLEX_UNIT_PX, so text scales with the same unit
            // as the hard-coded layout offsets.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            gravity = Gravity.CENTER
        }
    }

    val progress by lazy {
        MyProgressView(context).apply {
            progress = 0
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF999999.toInt())
        }
    }

    val rightCount by lazy {
        // rightCount and errorCount are configured identically: a white fill, a white 2dp border
        // stroke and 8dp corners, centred in their own box.
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF999999.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            border = getDp(1f)
            radii = getDp(8f).toFloat()
            gravity = Gravity.CENTER
        }
    }

    val errorCount by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF999999.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            border = getDp(1f)
            radii = getDp(8f).toFloat()
            gravity = Gravity.CENTER
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(0xFF333333.toInt())
        }
    }

    /**
     * problem starts GONE and content starts visible, so by default the content branch is measured
     * and laid out until a caller hides content.
     */
    val problem by lazy {
        ProblemContentView(context).apply {
            visibility = View.GONE
        }
    }

    val picture by lazy { MyImageView(context) }

    /**
     * picture2 and picture3 start GONE. onMeasure gives them layout params only while they are
     * visible, and measureChildren skips GONE children, so hidden pictures add no height.
     */
    val picture2 by lazy { MyImageView(context).apply { visibility = View.GONE } }

    val picture3 by lazy { MyImageView(context).apply { visibility = View.GONE } }

    val affiliation by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat())
            setTextColor(0xFF999999.toInt())
            gravity = Gravity.CENTER
        }
    }

    val point by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF666666.toInt())
            // The pill corner radius of 26dp is half the 52dp height that onMeasure gives point,
            // which makes both ends fully round.
            background = RoundRectDrawable(0xFFCCCCCC.toInt(), getDp(26f).toFloat())
            setPadding(getDp(16), 0, getDp(16), 0)
            gravity = Gravity.CENTER_VERTICAL.or(Gravity.START)
            // Single line with an end ellipsis lets the 320dp cap in onMeasure trim long text
            // instead of wrapping it.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val code by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF999999.toInt())
        }
    }

    val similar by lazy {
        // similar and similarTitle start INVISIBLE rather than GONE. They are still measured and
        // laid out, so showing them changes nothing in the item's size.
        View(context).apply {
            setBackgroundResource(R.drawable.selector_hold1_against3)
            visibility = View.INVISIBLE
        }
    }

    val similarTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF055FFD.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER_VERTICAL
            val bg = RoundRectDrawable(0xFF055FFD.toInt(), getDp(4f).toFloat())
            compoundDrawablePadding = getDp(10)
            // The bounds give an 8dp by 24dp rounded bar, drawn as the left compound drawable with
            // a 10dp gap before the text.
            bg.setBounds(0, getDp(1), getDp(8), getDp(25))
            setCompoundDrawables(bg, null, null, null)
            isClickable = true
            visibility = View.INVISIBLE
        }
    }

    val look by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_problem_look)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
        }
    }

    /**
     * This paint draws the white card background in dispatchDraw.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }

    private val path = Path()

    private val radius = getDp(24f).toFloat()
    /**
     * Path.addRoundRect takes eight values, an x and y radius for each of the four corners, so
     * every corner is rounded by 24dp.
     */
    private val radii = floatArrayOf(
        radius, radius,
        radius, radius,
        radius, radius,
        radius, radius,
    )

    init {

        // Add order is draw order. similarTitle is added after the header views and has a white
        // background, so when visible it covers the header views it overlaps. look is drawn on top
        // of everything.
        addView(selector)

        addView(state)
        addView(progress)
        addView(date)
        addView(rightCount)
        addView(errorCount)
        addView(code)
        addView(content)
        addView(problem)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(affiliation)
        addView(point)
        addView(similar)
        addView(similarTitle)
        addView(look)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width always comes from the incoming spec. The height is computed below from the
        // children, so the height spec is only passed on to the children.
        val parentWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Layout params are reassigned on every measure pass, so these fixed dp sizes win over
        // anything a caller sets on the same children.
        selector.setLayoutParams(getDp(46), getDp(46))
        state.setLayoutParams(WRAP_CONTENT, getDp(46))
        content.setLayoutParams(getDp(596), WRAP_CONTENT)
        problem.setLayoutParams(getDp(596), WRAP_CONTENT)
        picture.setLayoutParams(getDp(596), WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(getDp(596), WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(getDp(596), WRAP_CONTENT)
        }
        point.setLayoutParams(WRAP_CONTENT, getDp(52))
        similar.setLayoutParams(getDp(146), getDp(52))
        similarTitle.setLayoutParams(getDp(596), getDp(42))
        look.setLayoutParams(getDp(62), getDp(62))
        // Each child spec is built from the parent spec and the child's layout params, so fixed dp
        // params become exact sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Cap the point label width and measure it again
        if (point.measuredWidth > getDp(320)) {
            // The extension's return value is passed straight to measureChild, so the label is
            // measured again at exactly 320dp wide.
            measureChild(point.setLayoutParams(getDp(320), getDp(52)), widthMeasureSpec, heightMeasureSpec)
        }

        if (content.visibility == View.VISIBLE) {
            // For example, with content 100dp tall and a visible 30dp affiliation: 36 + 46 (state)
            // + 10 + 100 + 40 = 232dp, plus 30 + 30 gives 292dp. These terms must match the
            // offsets used in onLayout.
            val h = getDp(36) + state.measuredHeight + getDp(10) +
                    content.measuredHeight + getDp(40)
            val totalHeight = (
                    if (affiliation.visibility == View.VISIBLE) {
                        h + getDp(30) + affiliation.measuredHeight
                    } else {
                        h
                    }
                    )
            setMeasuredDimension(parentWidth, totalHeight)
        } else if (problem.visibility == View.VISIBLE) {
            val h = getDp(36) + state.measuredHeight + getDp(10) +
                    problem.measuredHeight + getDp(40)
            val totalHeight = (
                    if (affiliation.visibility == View.VISIBLE) {
                        h + getDp(30) + affiliation.measuredHeight
                    } else {
                        h
                    }
                    )
            setMeasuredDimension(parentWidth, totalHeight)
        } else {
            // In the picture branch, affiliation's height and its 30dp gap are always counted.
            // Each visible extra picture adds a 10dp gap plus its own height.
            var h = getDp(36) + state.measuredHeight + getDp(10) +
                    picture.measuredHeight + getDp(30) + affiliation.measuredHeight + getDp(40)

            if (picture2.visibility == View.VISIBLE) {
                h += getDp(10) + picture2.measuredHeight
            }
            if (picture3.visibility == View.VISIBLE) {
                h += getDp(10) + picture3.measuredHeight
            }
            setMeasuredDimension(parentWidth, h)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The header row starts at 36dp from the top. state sits at x = 108dp, and the other
        // header views are centred vertically on it.
        var top = getDp(36)
        var bottom = top + state.measuredHeight
        var left = getDp(108)
        var right = left + state.measuredWidth
        state.layout(left, top, right, bottom)

        top = state.top + (state.measuredHeight - selector.measuredHeight) / 2
        bottom = top + selector.measuredHeight
        left = getDp(52)
        right = left + selector.measuredWidth
        selector.layout(left, top, right, bottom)

        // For example, a 30dp tall badge next to the 46dp state gets top = 36 + (46 - 30) / 2 =
        // 44dp.
        top = state.top + (state.measuredHeight - errorCount.measuredHeight) / 2
        bottom = top + errorCount.measuredHeight
        left = getDp(426)
        right = left + errorCount.measuredWidth
        errorCount.layout(left, top, right, bottom)

        top = state.top + (state.measuredHeight - rightCount.measuredHeight) / 2
        bottom = top + rightCount.measuredHeight
        left = getDp(568)
        right = left + rightCount.measuredWidth
        rightCount.layout(left, top, right, bottom)

        top = state.top + (state.measuredHeight - date.measuredHeight) / 2
        bottom = top + date.measuredHeight
        left = getDp(220)
        right = left + date.measuredWidth
        date.layout(left, top, right, bottom)

        if (content.visibility == View.VISIBLE) {
            top = state.bottom + getDp(10)
            bottom = top + content.measuredHeight
            // Body views are centred horizontally. With a 596dp body in a 700dp wide item, left =
            // (700 - 596) / 2 = 52dp.
            left = (measuredWidth - content.measuredWidth) / 2
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)

            top = content.bottom + getDp(30)
            bottom = top + affiliation.measuredHeight
            left = getDp(62)
            right = left + affiliation.measuredWidth
            affiliation.layout(left, top, right, bottom)
        } else if (problem.visibility == View.VISIBLE) {
            top = state.bottom + getDp(10)
            bottom = top + problem.measuredHeight
            left = (measuredWidth - problem.measuredWidth) / 2
            right = left + problem.measuredWidth
            problem.layout(left, top, right, bottom)

            top = problem.bottom + getDp(30)
            bottom = top + affiliation.measuredHeight
            left = getDp(62)
            right = left + affiliation.measuredWidth
            affiliation.layout(left, top, right, bottom)
        } else {

            top = state.bottom + getDp(10)
            bottom = top + picture.measuredHeight
            left = (measuredWidth - picture.measuredWidth) / 2
            right = left + picture.measuredWidth
            picture.layout(left, top, right, bottom)

            // When no extra picture is visible, affiliation goes 30dp below the first picture.
            // Each visible extra picture moves that point 30dp below itself.
            top = picture.bottom + getDp(30)
            if (picture2.visibility == View.VISIBLE) {
                top = picture.bottom + getDp(10)
                bottom = top + picture2.measuredHeight
                left = (measuredWidth - picture2.measuredWidth) / 2
                right = left + picture2.measuredWidth
                picture2.layout(left, top, right, bottom)

                top = picture2.bottom + getDp(30)
            }
            if (picture3.visibility == View.VISIBLE) {
                top = picture2.bottom + getDp(10)
                bottom = top + picture3.measuredHeight
                left = (measuredWidth - picture3.measuredWidth) / 2
                right = left + picture3.measuredWidth
                picture3.layout(left, top, right, bottom)

                top = picture3.bottom + getDp(30)
            }

            bottom = top + affiliation.measuredHeight
            left = getDp(62)
            right = left + affiliation.measuredWidth
            affiliation.layout(left, top, right, bottom)
        }

        // point is vertically centered on the affiliation row, 26dp right of it.
        top = affiliation.top + (affiliation.measuredHeight - point.measuredHeight) / 2
        bottom = top + point.measuredHeight
        left = affiliation.right + getDp(26)
        right = left + point.measuredWidth
        point.layout(left, top, right, bottom)

        // similar is right aligned 62dp from the item's right edge and shares the affiliation
        // row's vertical centre.
        top = affiliation.top + (affiliation.measuredHeight - similar.measuredHeight) / 2
        bottom = top + similar.measuredHeight
        right = measuredWidth - getDp(62)
        left = right - similar.measuredWidth
        similar.layout(left, top, right, bottom)

        // similarTitle lies on the header row from x = 62dp. At 596dp wide it spans most of that
        // row.
        top = state.top + (state.measuredHeight - similarTitle.measuredHeight) / 2
        bottom = top + similarTitle.measuredHeight
        left = getDp(62)
        right = left + similarTitle.measuredWidth
        similarTitle.layout(left, top, right, bottom)

        // look is centred on the full height of the item, with its right edge 20dp in.
        top = (measuredHeight - look.measuredHeight) / 2
        right = measuredWidth - getDp(20)
        look.layout(right - look.measuredWidth, top, right, top + look.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The path is rebuilt on every draw, so the card follows the current measured size. It is
        // inset 36dp on the left and right and 12dp on the top and bottom.
        path.reset()
        path.addRoundRect(
            getDp(36f).toFloat(),
            getDp(12f).toFloat(),
            measuredWidth - getDp(36f).toFloat(),
            measuredHeight - getDp(12f).toFloat(),
            radii,
            Path.Direction.CW
        )
        // The card is drawn before super.dispatchDraw so the children paint over it. When canvas
        // is null, the path is not drawn.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
