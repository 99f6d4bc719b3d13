/*
 * Builds one list-item card by hand, without a layout file. The card has a header row with status
 * text and a progress bar on the left, and a date, a code and two count badges anchored to the
 * right. Below that sits either a text body or up to three stacked pictures, then a bottom row of
 * two pill tags and a button. The children are public fields added once in init, so callers set
 * their text, images and visibility directly. onMeasure sums the vertical stack using the same
 * gaps that onLayout places children with, so the two methods must change together. dispatchDraw
 * paints a rounded card behind all children.
 */
package com.welvalor.wrongbook.book.problem.view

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

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.core.view.ProgressView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Created on first draw and reused for every later draw of the card background.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = -0x1
        }
    }
    /**
     * Reused across draws and reset each time, so dispatchDraw allocates no new path per frame.
     */
    private val path = Path()
    private val radius = getDp(10f)
    /**
     * Eight values are the x and y radius for each of the four corners, so all corners round
     * equally.
     */
    private val radii = floatArrayOf(
        radius, radius, radius, radius,
        radius, radius, radius, radius
    )

    /**
     * Its fixed 46dp height (set in onMeasure) defines the header row, and the other header
     * children are centered vertically against it.
     */
    val state = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
        setTextColor(-0xd6932a)
        gravity = Gravity.CENTER
    }

    val progress = ProgressView(context).apply {
        setProgress(0)
    }

    val date = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
        setTextColor(-0x666667)
    }

    val rightCount = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
        setTextColor(-0x1)
        gravity = Gravity.CENTER
        backgroundPaint.color = -0x7c7c7d
        setRadii(getDp(8f))
    }

    val errorCount = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
        setTextColor(-0x1)
        gravity = Gravity.CENTER
        backgroundPaint.color = -0x7c7c7d
        setRadii(getDp(8f))
    }

    val content = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
        setTextColor(-0xcccccd)
    }

    val picture = ImageView(context)

    /**
     * Starts GONE; onMeasure and onLayout only size and place it once a caller makes it visible.
     */
    val picture2 = ImageView(context).apply {
        visibility = GONE
    }

    val picture3 = ImageView(context).apply {
        visibility = GONE
    }

    val affiliation = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
        setTextColor(-0x99999a)
        background = RoundRectDrawable(-0x333334, getDp(26f))
        setPadding(getDp(16), 0, getDp(16), 0)
        gravity = Gravity.CENTER
    }

    val point = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
        setTextColor(-0x99999a)
        background = RoundRectDrawable(-0x333334, getDp(26f))
        setPadding(getDp(16), 0, getDp(16), 0)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    val code = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
        setTextColor(-0x666667)
    }

    /**
     * INVISIBLE still takes space in layout, so showing it later does not shift the bottom row.
     */
    val similar = View(context).apply {
        setBackgroundResource(R.drawable.ic_core_like_problem_selector)
        visibility = View.INVISIBLE
    }

    /**
     * Spans almost the whole header row and has an opaque background. Because it is added last, it
     * draws over the header children when it is made visible.
     */
    val similarTitle = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
        setTextColor(-0xd6932a)
        setBackgroundColor(-0x1)
        gravity = Gravity.CENTER_VERTICAL
        val drawable: RoundRectDrawable = RoundRectDrawable(-0xd6932a, getDp(4f))
        compoundDrawablePadding = getDp(10)
        // setCompoundDrawables uses the bounds exactly as given, so the bar is 8dp wide, starts
        // 1dp down and ends 25dp down.
        drawable.setBounds(0, getDp(1), getDp(8), getDp(25))
        setCompoundDrawables(drawable, null, null, null)
        isClickable = true
        visibility = View.INVISIBLE
    }

    /**
     * Add order is draw order: later children paint over earlier ones where they overlap.
     */
    init {
        addView(state)
        addView(progress)
        addView(date)
        addView(rightCount)
        addView(errorCount)
        addView(code)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(affiliation)
        addView(point)
        addView(similar)
        addView(similarTitle)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the parent's width, falling back to the suggested minimum when the spec is
        // UNSPECIFIED.
        val viewWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        state.setLayoutParams(WRAP_CONTENT, getDp(46))
        rightCount.setLayoutParams(getDp(88), getDp(42))
        errorCount.setLayoutParams(getDp(88), getDp(42))
        // Leaves 30dp on each side to match the 30dp left margin used in onLayout. For example, if
        // getDp(30) is 60, a 1080-pixel view gives a 960-pixel content width.
        content.setLayoutParams(viewWidth - getDp(30) - getDp(30), WRAP_CONTENT)
        picture.setLayoutParams(viewWidth - getDp(30) - getDp(30), WRAP_CONTENT)
        // Hidden pictures keep their earlier params; they are neither summed into the height nor
        // laid out.
        if (picture2.visibility == VISIBLE) {
            picture2.setLayoutParams(viewWidth - getDp(30) - getDp(30), WRAP_CONTENT)
        }
        if (picture3.visibility == VISIBLE) {
            picture3.setLayoutParams(viewWidth - getDp(30) - getDp(30), WRAP_CONTENT)
        }
        affiliation.setLayoutParams(WRAP_CONTENT, getDp(52))
        point.setLayoutParams(WRAP_CONTENT, getDp(52))
        similar.setLayoutParams(getDp(146), getDp(52))
        similarTitle.setLayoutParams(viewWidth - getDp(30) - getDp(12), getDp(42))
        // measureChildren skips GONE children, so only visible ones get fresh measurements.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Cap the knowledge point tag width and measure it again
        if (point.measuredWidth > getDp(320)) {
            // setLayoutParams evidently returns the view, so the capped params go straight into a
            // second measure pass. END ellipsizing then truncates the single line to fit.
            measureChild(point.setLayoutParams(getDp(320), getDp(52)), widthMeasureSpec, heightMeasureSpec)
        }
        // Text-body case. The affiliation row counts toward the height only when it is visible.
        if (content.visibility == View.VISIBLE) {
            // Top padding 14dp, header row, a 10dp gap, the body and 20dp bottom padding.
            val height1 = getDp(14) + state.measuredHeight +
                    getDp(10) + content.measuredHeight +
                    getDp(20)
            setMeasuredDimension(
                viewWidth,
                if (affiliation.visibility == View.VISIBLE) height1 +
                        getDp(30) + affiliation.measuredHeight
                else height1
            )
        } else {
            // Picture case. This height always includes the affiliation row plus its 30dp gap
            // above.
            val height2 = getDp(14) + state.measuredHeight +
                    getDp(10) + picture.measuredHeight +
                    getDp(30) + affiliation.measuredHeight +
                    getDp(20)
            // Each extra visible picture adds a 10dp gap plus its own height.
            var height3 = if (picture2.visibility == View.VISIBLE) {
                height2 + getDp(10) + picture2.measuredHeight
            } else height2
            height3 = if (picture3.visibility == View.VISIBLE) {
                height3 + getDp(10) + picture3.measuredHeight
            } else height3
            setMeasuredDimension(viewWidth, height3)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(14)
        var bottom = top + state.measuredHeight
        var left = getDp(30)
        var right = left + state.measuredWidth

        state.layout(left, top, right, bottom)

        // Progress sits 10dp right of state, centered on the header row's height.
        top = state.top + (state.measuredHeight - progress.measuredHeight) / 2
        bottom = top + progress.measuredHeight
        left = right + getDp(10)
        right = left + progress.measuredWidth
        progress.layout(left, top, right, bottom)

        // A right-anchored chain begins here: rightCount is 30dp from the right edge. Each
        // following child uses the previous child's left edge, minus a gap, as its own right edge.
        top = state.top + (state.measuredHeight - rightCount.measuredHeight) / 2
        bottom = top + rightCount.measuredHeight
        right = measuredWidth - getDp(30)
        left = right - rightCount.measuredWidth
        rightCount.layout(left, top, right, bottom)

        // errorCount goes 16dp left of rightCount and shares its top and bottom, since both have
        // the same 42dp height.
        right = left - getDp(16)
        left = right - errorCount.measuredWidth
        errorCount.layout(left, top, right, bottom)

        // code goes 12dp left of errorCount.
        top = state.top + (state.measuredHeight - code.measuredHeight) / 2
        bottom = top + code.measuredHeight
        right = left - getDp(12)
        left = right - code.measuredWidth
        code.layout(left, top, right, bottom)

        // date goes 10dp left of code, ending the right-anchored chain.
        top = state.top + (state.measuredHeight - date.measuredHeight) / 2
        bottom = top + date.measuredHeight
        right = left - getDp(10)
        left = right - date.measuredWidth
        date.layout(left, top, right, bottom)

        if (content.visibility == View.VISIBLE) {
            top = state.bottom + getDp(10)
            bottom = top + content.measuredHeight
            left = getDp(30)
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)

            // 30dp below the body, matching the gap counted in height1.
            top = content.bottom + getDp(30)
            bottom = top + affiliation.measuredHeight
            left = getDp(30)
            right = left + affiliation.measuredWidth
            affiliation.layout(left, top, right, bottom)
        } else {
            top = state.bottom + getDp(10)
            bottom = top + picture.measuredHeight
            left = getDp(30)
            right = left + picture.measuredWidth
            picture.layout(left, top, right, bottom)
            // Tracks the bottom of the lowest visible picture plus a 30dp gap, so the affiliation
            // row follows whichever picture is last.
            var last = picture.bottom + getDp(30)
            if (picture2.visibility == View.VISIBLE) {
                top = picture.bottom + getDp(10)
                bottom = top + picture2.measuredHeight
                left = getDp(30)
                right = left + picture2.measuredWidth
                picture2.layout(left, top, right, bottom)
                last = picture2.bottom + getDp(30)
            }
            if (picture3.visibility == View.VISIBLE) {
                top = picture2.bottom + getDp(10)
                bottom = top + picture3.measuredHeight
                left = getDp(30)
                right = left + picture3.measuredWidth
                picture3.layout(left, top, right, bottom)
                last = picture3.bottom + getDp(30)
            }
            top = last
            bottom = top + affiliation.measuredHeight
            left = getDp(30)
            right = left + affiliation.measuredWidth
            affiliation.layout(left, top, right, bottom)
        }

        // point goes 26dp right of affiliation. At this point, right still holds affiliation's
        // right edge from whichever branch ran.
        top = affiliation.top + (affiliation.measuredHeight - point.measuredHeight) / 2
        bottom = top + point.measuredHeight
        left = right + getDp(26)
        right = left + point.measuredWidth
        point.layout(left, top, right, bottom)

        top = affiliation.top + (affiliation.measuredHeight - similar.measuredHeight) / 2
        bottom = top + similar.measuredHeight
        // similar is pinned 30dp from the right edge of the bottom row and centered on
        // affiliation.
        right = measuredWidth - getDp(30)
        left = right - similar.measuredWidth
        similar.layout(left, top, right, bottom)

        // similarTitle overlays the header row from the 30dp left margin, centered on state.
        top = state.top + (state.measuredHeight - similarTitle.measuredHeight) / 2
        bottom = top + similarTitle.measuredHeight
        left = getDp(30)
        right = left + similarTitle.measuredWidth
        similarTitle.layout(left, top, right, bottom)
    }

    /**
     * The card rectangle is inset 12dp horizontally and spans the full height. The 30dp child
     * margins therefore leave 18dp of card visible beside the content.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(
            getDp(12f), 0f,
            measuredWidth - getDp(12f), measuredHeight.toFloat(),
            radii, Path.Direction.CW
        )
        // Drawn before super.dispatchDraw so the children paint on top of the card.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
