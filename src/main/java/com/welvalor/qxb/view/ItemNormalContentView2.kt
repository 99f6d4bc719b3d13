/*
 * Builds a fixed-position card for one list item: fifteen child views are created lazily, added
 * once in init, then sized in onMeasure and placed in onLayout at hard-coded getDp offsets. The
 * body region is chosen by visibility: content first, then problem, otherwise the stack of
 * picture, picture2 and picture3. onMeasure and onLayout test these in the same order, so the
 * measured height matches what is placed. Rows below the header hang off the bounds of state and
 * affiliation, so those children must be laid out before the ones that read their edges.
 * dispatchDraw paints a white rounded panel behind all children.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Extends ViewGroup directly, so a child is positioned only if onLayout calls layout on it.
 */
class ItemNormalContentView2 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Header anchor whose height is set to getDp(46) in onMeasure; date, errorCount, rightCount
     * and similarTitle are centred vertically on its row in onLayout.
     */
    val state by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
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
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
        }
    }
    /**
     * rightCount and errorCount get identical setup; both the fill paint and the border paint are
     * set to white here.
     */
    val rightCount by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.WHITE
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            setRadii(getDp(8f))
            gravity = Gravity.CENTER
        }
    }
    val errorCount by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.WHITE
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            setRadii(getDp(8f))
            gravity = Gravity.CENTER
        }
    }
    /**
     * Starts GONE, so problem decides the body only when content is not VISIBLE and problem has
     * been made VISIBLE.
     */
    val problem by lazy {
        ProblemContentView(context).apply {
            visibility = View.GONE
        }
    }
    /**
     * Its visibility is not set here; while it is VISIBLE the content branch is taken regardless
     * of problem or the pictures.
     */
    val content by lazy {
        MathCssView(context, null)
    }
    /**
     * The only picture not hidden at creation; in the picture branch its height always counts,
     * while picture2 and picture3 start GONE and are stacked below only once made VISIBLE.
     */
    val picture by lazy {
        MyImageView(context)
    }
    val picture2 by lazy {
        MyImageView(context).apply {
            visibility = View.GONE
        }
    }
    val picture3 by lazy {
        MyImageView(context).apply {
            visibility = View.GONE
        }
    }
    val affiliation by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xff999999.toInt())
            gravity = Gravity.CENTER
        }
    }
    /**
     * Single line with an end ellipsis, so when onMeasure caps its width at getDp(320) the text is
     * truncated rather than wrapped.
     */
    val point by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            background = RoundRectDrawable(0xffcccccc.toInt(), getDp(26f))
            setPadding(getDp(16), 0, getDp(16), 0)
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val code by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
        }
    }
    /**
     * INVISIBLE rather than GONE, so measureChildren still measures it and onLayout still gives it
     * a slot on the affiliation row.
     */
    val similar by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_hold1_against3)
            visibility = View.INVISIBLE
        }
    }
    val similarTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff055ffd.toInt())
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
            val background = RoundRectDrawable(0xff055ffd.toInt(), getDp(4f))
            compoundDrawablePadding = getDp(10)
            // setCompoundDrawables draws a drawable at the bounds it already has, so the bar is
            // bounded first: getDp(8) wide, from getDp(1) to getDp(25) down, left of the text with
            // getDp(10) padding.
            background.setBounds(0, getDp(1), getDp(8), getDp(25))
            setCompoundDrawables(background, null, null, null)
            isClickable = true
            visibility = View.INVISIBLE
        }
    }
    /**
     * Fill for the panel drawn in dispatchDraw; created on the first draw.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    private val path = Path()
    private val radius = getDp(24f)
    /**
     * Eight values, an x and a y radius for each of the four corners, as Path.addRoundRect
     * expects; all equal here.
     */
    private val radii = floatArrayOf(
            radius, radius, radius, radius,
            radius, radius, radius, radius
    )

    /**
     * Draw order follows add order, so similarTitle, added last, draws over state, whose row it
     * shares in onLayout.
     */
    init {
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
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent spec: its size for EXACTLY or AT_MOST, suggestedMinimumWidth
        // for UNSPECIFIED. The height spec only feeds child measurement; this view's own height is
        // always the sum computed below.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Sizes are handed to setLayoutParams before measureChildren runs, so measuring sees them;
        // picture2 and picture3 are sized only while VISIBLE.
        state.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(46))
        content.setLayoutParams(getDp(596), ViewGroup.LayoutParams.WRAP_CONTENT)
        problem.setLayoutParams(getDp(596), ViewGroup.LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(getDp(596), ViewGroup.LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(getDp(596), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(getDp(596), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        point.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(52))
        similar.setLayoutParams(getDp(146), getDp(52))
        similarTitle.setLayoutParams(getDp(596), getDp(42))
        // measureChildren skips GONE children, so a hidden child keeps whatever measured size it
        // last had.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // When point measures wider than getDp(320), its width is pinned to that value and only
        // point is measured again, so the label ellipsizes at the cap.
        if (point.measuredWidth > getDp(320)) {
            point.setLayoutParams(getDp(320), getDp(52))
            measureChild(point, widthMeasureSpec, heightMeasureSpec)
        }
        if (content.visibility == View.VISIBLE) {
            // Top margin, state, a getDp(10) gap, the body and a getDp(40) bottom margin; e.g. 36
            // + 46 + 10 + 300 + 40 = 432, plus 30 and the affiliation height when affiliation is
            // VISIBLE.
            val height = getDp(36) + state.measuredHeight + getDp(10) + content.measuredHeight + getDp(40)
            setMeasuredDimension(width, if (affiliation.visibility == View.VISIBLE) {
                height + getDp(30) + affiliation.measuredHeight
            } else {
                height
            })
        } else if (problem.visibility == View.VISIBLE) {
            val height = getDp(36) + state.measuredHeight + getDp(10) + problem.measuredHeight + getDp(40)
            setMeasuredDimension(width, if (affiliation.visibility == View.VISIBLE) {
                height + getDp(30) + affiliation.measuredHeight
            } else {
                height
            })
        } else {
            // Unlike the content and problem branches, this sum always includes affiliation's
            // getDp(30) gap and its measured height, whatever its visibility.
            val height = getDp(36) + state.measuredHeight + getDp(10) + picture.measuredHeight + getDp(30) + affiliation.measuredHeight + getDp(40)
            // picture2 and picture3 each add a getDp(10) gap plus their height, matching the
            // stacking in onLayout.
            val newHeight = if (picture2.visibility == View.VISIBLE) {
                height + getDp(10) + picture2.measuredHeight
            } else {
                height
            }
            setMeasuredDimension(width, if (picture3.visibility == View.VISIBLE) {
                newHeight + getDp(10) + picture3.measuredHeight
            } else {
                newHeight
            })
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // state is laid out first because the later placements read state.top and state.bottom,
        // which are only set by its layout call.
        val top = getDp(36)
        val bottom = top + state.measuredHeight
        val left = getDp(62)
        val right = left + state.measuredWidth
        state.layout(left, top, right, bottom)
        // Centring on the state row: state.top plus half the height difference, e.g. state 46 tall
        // and errorCount 30 tall gives an offset of 8; an odd difference rounds down.
        val leftTop = state.top + (state.measuredHeight - errorCount.measuredHeight) / 2
        val bottomTop = leftTop + errorCount.measuredHeight
        // date, errorCount and rightCount sit at fixed left offsets that do not depend on this
        // view's width.
        val rightTop = getDp(426)
        val leftRight = rightTop + errorCount.measuredWidth
        errorCount.layout(rightTop, leftTop, leftRight, bottomTop)
        val rightLeftTop = state.top + (state.measuredHeight - rightCount.measuredHeight) / 2
        val rightBottomTop = rightLeftTop + rightCount.measuredHeight
        val rightRightTop = getDp(568)
        val rightRightBottom = rightRightTop + rightCount.measuredWidth
        rightCount.layout(rightRightTop, rightLeftTop, rightRightBottom, rightBottomTop)
        val dateTop = state.top + (state.measuredHeight - date.measuredHeight) / 2
        val dateBottom = dateTop + date.measuredHeight
        val dateLeft = getDp(200)
        val dateRight = dateLeft + date.measuredWidth
        date.layout(dateLeft, dateTop, dateRight, dateBottom)
        if (content.visibility == View.VISIBLE) {
            val contentTop = state.bottom + getDp(10)
            val contentBottom = contentTop + content.measuredHeight
            // Centred horizontally, e.g. measuredWidth 720 and content width 596 give a left of
            // (720 - 596) / 2 = 62.
            val contentLeft = (measuredWidth - content.measuredWidth) / 2
            val contentRight = contentLeft + content.measuredWidth
            content.layout(contentLeft, contentTop, contentRight, contentBottom)
            // affiliation is laid out in every branch, even when not VISIBLE, because point and
            // similar are placed from its top and right edges below.
            val affiliationTop = content.bottom + getDp(30)
            val affiliationBottom = affiliationTop + affiliation.measuredHeight
            val affiliationLeft = getDp(62)
            val affiliationRight = affiliationLeft + affiliation.measuredWidth
            affiliation.layout(affiliationLeft, affiliationTop, affiliationRight, affiliationBottom)
        } else if (problem.visibility == View.VISIBLE) {
            val contentTop = state.bottom + getDp(10)
            val contentBottom = contentTop + problem.measuredHeight
            val contentLeft = (measuredWidth - problem.measuredWidth) / 2
            val contentRight = contentLeft + problem.measuredWidth
            problem.layout(contentLeft, contentTop, contentRight, contentBottom)
            val affiliationTop = problem.bottom + getDp(30)
            val affiliationBottom = affiliationTop + affiliation.measuredHeight
            val affiliationLeft = getDp(62)
            val affiliationRight = affiliationLeft + affiliation.measuredWidth
            affiliation.layout(affiliationLeft, affiliationTop, affiliationRight, affiliationBottom)
        } else {
            val pictureTop = state.bottom + getDp(10)
            val pictureBottom = pictureTop + picture.measuredHeight
            val pictureLeft = (measuredWidth - picture.measuredWidth) / 2
            val pictureRight = pictureLeft + picture.measuredWidth
            picture.layout(pictureLeft, pictureTop, pictureRight, pictureBottom)
            // Starts below picture and moves down after each further picture placed, so
            // affiliation always follows the lowest visible picture.
            var affiliationTop = picture.bottom + getDp(30)
            if (picture2.visibility == View.VISIBLE) {
                val pictureTop2 = picture.bottom + getDp(10)
                val pictureBottom2 = pictureTop2 + picture2.measuredHeight
                val pictureLeft2 = (measuredWidth - picture2.measuredWidth) / 2
                val pictureRight2 = pictureLeft2 + picture2.measuredWidth
                picture2.layout(pictureLeft2, pictureTop2, pictureRight2, pictureBottom2)
                affiliationTop = picture2.bottom + getDp(30)
            }
            if (picture3.visibility == View.VISIBLE) {
                // picture3 is stacked under the lowest visible picture above it, matching
                // onMeasure, which adds picture3 after picture2 when picture2 is visible.
                val pictureTop3 = (if (picture2.visibility == View.VISIBLE) picture2.bottom else picture.bottom) + getDp(10)
                val pictureBottom3 = pictureTop3 + picture3.measuredHeight
                val pictureLeft3 = (measuredWidth - picture3.measuredWidth) / 2
                val pictureRight3 = pictureLeft3 + picture3.measuredWidth
                picture3.layout(pictureLeft3, pictureTop3, pictureRight3, pictureBottom3)
                affiliationTop = picture3.bottom + getDp(30)
            }
            val affiliationBottom = affiliationTop + affiliation.measuredHeight
            val affiliationLeft = getDp(62)
            val affiliationRight = affiliationLeft + affiliation.measuredWidth
            affiliation.layout(affiliationLeft, affiliationTop, affiliationRight, affiliationBottom)
        }
        // point is centred vertically on the affiliation row, 26dp right of it.
        val labelTop = affiliation.top + (affiliation.measuredHeight - point.measuredHeight) / 2
        val labelLeft = affiliation.right + getDp(26)
        point.layout(labelLeft, labelTop, labelLeft + point.measuredWidth, labelTop + point.measuredHeight)
        // similar is right-aligned getDp(62) from this view's right edge and centred on the
        // affiliation row, like point.
        val pointTop = affiliation.top + (affiliation.measuredHeight - similar.measuredHeight) / 2
        val pointBottom = pointTop + similar.measuredHeight
        val pointRight = measuredWidth - getDp(62)
        val pointLeft = pointRight - similar.measuredWidth
        similar.layout(pointLeft, pointTop, pointRight, pointBottom)
        // similarTitle uses the state row and the same getDp(62) left margin, so when VISIBLE its
        // white background covers the earlier-added header children inside its bounds.
        val similarTitleTop = state.top + (state.measuredHeight - similarTitle.measuredHeight) / 2
        val similarTitleBottom = similarTitleTop + similarTitle.measuredHeight
        val similarTitleLeft = getDp(62)
        val similarTitleRight = similarTitleLeft + similarTitle.measuredWidth
        similarTitle.layout(similarTitleLeft, similarTitleTop, similarTitleRight, similarTitleBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The path is reset and rebuilt on each draw so it tracks the current measured size; the
        // panel is inset getDp(36) horizontally and getDp(12) vertically.
        path.reset()
        path.addRoundRect(getDp(36f), getDp(12f), measuredWidth - getDp(36f), measuredHeight - getDp(12f), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
        // Drawing the panel before super.dispatchDraw keeps every child on top of it; with a null
        // canvas the panel is skipped.
        super.dispatchDraw(canvas)
    }
}
