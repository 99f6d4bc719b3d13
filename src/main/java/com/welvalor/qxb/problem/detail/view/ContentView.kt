/*
 * Lays out a collapsible header of stacked pictures, each with a caption badge near its
 * bottom-right corner, above a two-tab row and a content frame, and scrolls itself vertically to
 * push that header off the top. onMeasure sizes the children and computes maxScrollDistance, the
 * distance from the view's top to the tab row, which onLayout reproduces when it stacks the
 * children. The overridden scrollTo clamps scrolling to that range. Direct drags become scrolls in
 * dispatchTouchEvent, while nested scrolls from a child collapse the header on upward moves and
 * reopen it with the child's downward leftover. Once collapsed, the tab row sits at the top and
 * the content frame fills the remaining height.
 */
package com.welvalor.qxb.problem.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.math.MathUtils
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * The init block forces every lazy child into existence, so none of them stays uncreated;
 * picture2, picture3 and their badges start hidden.
 */
class ContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs), NestedScrollingParent3 {
    val picture by lazy { AppCompatImageView(context) }
    val pictureLook by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(Color.WHITE)
            // Int.MIN_VALUE has the bit pattern 0x80000000, which as an ARGB colour is black at
            // about half opacity.
            backgroundPaint.color = Int.MIN_VALUE
            radii = getDp(18f)
            gravity = Gravity.CENTER
            text = "点击图片放大查看"
        }
    }

    /**
     * Cap for each picture height, 280dp in pixels.
     */
    private val maxPictureHeight = getDp(280)
    /**
     * Recomputed on every measure pass; while it is 0, before the first pass, scrollTo pins
     * scrollY to 0.
     */
    private var maxScrollDistance = 0

    /**
     * Read on each measure pass, where a value above maxPictureHeight is overwritten with the cap.
     */
    var pictureHeight = 0
    /**
     * Starts GONE, so measureChildren skips it and neither onLayout nor maxScrollDistance counts
     * it until it is made visible.
     */
    val picture2 by lazy { AppCompatImageView(context).apply { isVisible = false } }
    val picture2Look by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = Int.MIN_VALUE
            radii = getDp(18f)
            gravity = Gravity.CENTER
            text = "点击图片放大查看"
            // INVISIBLE rather than GONE, so the badge is still measured; onLayout places it only
            // when picture2 is visible.
            isInvisible = true
        }
    }
    var picture2Height = 0
    val picture3 by lazy { AppCompatImageView(context).apply { isVisible = false } }
    val picture3Look by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = Int.MIN_VALUE
            radii = getDp(18f)
            gravity = Gravity.CENTER
            text = "点击图片放大查看"
            isInvisible = true
        }
    }
    var picture3Height = 0
    /**
     * Full-width strip behind the tab row; onMeasure gives it detail's height.
     */
    private val line by lazy {
        View(context).apply { setBackgroundColor(Color.WHITE) }
    }
    val detail by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF296CD6.toInt())
            setPadding(getDp(36), getDp(26), getDp(36), getDp(22))
            text = "详情"
        }
    }
    /**
     * Underline in detail's blue, sized 112x4dp in onMeasure and centred under detail in onLayout.
     */
    val detailLine by lazy { View(context).apply { setBackgroundColor(0xFF296CD6.toInt()) } }
    val label by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF666666.toInt())
            setPadding(getDp(36), getDp(26), getDp(36), getDp(22))
            text = "标签"
        }
    }
    val labelLine by lazy { View(context).apply { setBackgroundColor(0xFFCCCCCC.toInt()) } }
    val content by lazy { FrameLayout(context).apply { id = R.id.content } }

    /**
     * Adding order sets drawing order, so each badge draws over the picture added just before it.
     */
    init {
        setBackgroundColor(0xFFF0F0F0.toInt())
        addView(picture)
        addView(pictureLook)
        addView(picture2)
        addView(picture2Look)
        addView(picture3)
        addView(picture3Look)
        addView(line)
        addView(detail)
        addView(detailLine)
        addView(label)
        addView(labelLine)
        addView(content)
    }

    /**
     * super.onMeasure only sets this view's own size; child sizes come from the layout params set
     * below and the measure calls that follow.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (pictureHeight > maxPictureHeight) pictureHeight = maxPictureHeight
        picture.setLayoutParams(measuredWidth, pictureHeight)
        if (picture2Height > maxPictureHeight) picture2Height = maxPictureHeight
        picture2.setLayoutParams(measuredWidth, picture2Height)
        if (picture3Height > maxPictureHeight) picture3Height = maxPictureHeight
        picture3.setLayoutParams(measuredWidth, picture3Height)
        pictureLook.setLayoutParams(getDp(182), getDp(36))
        picture2Look.setLayoutParams(getDp(182), getDp(36))
        picture3Look.setLayoutParams(getDp(182), getDp(36))
        detailLine.setLayoutParams(getDp(112), getDp(4))
        labelLine.setLayoutParams(getDp(112), getDp(4))
        // Measures every non-GONE child; line and content are measured again afterwards because
        // their sizes depend on results of this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Needs detail's measured height, which exists only after measureChildren.
        line.setLayoutParams(measuredWidth, detail.measuredHeight).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // The tab row and content together fill the view height, so at full scroll they exactly
        // cover it; a 1600px view with a 90px row gives content 1510px.
        content.setLayoutParams(measuredWidth, measuredHeight - line.measuredHeight).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // Mirrors onLayout: 18dp above the first picture, 10dp between pictures, 18dp under the
        // last. A single 280dp picture gives 18+280+18 = 316dp, and a visible 200dp picture2 adds
        // 210dp for 526dp, the tab row's top.
        maxScrollDistance = picture.measuredHeight + getDp(18) + getDp(18)
        if (picture2.isVisible) {
            maxScrollDistance += picture2.measuredHeight + getDp(10)
        }
        if (picture3.isVisible) {
            maxScrollDistance += picture3.measuredHeight + getDp(10)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Pictures get the full view width in onMeasure, so the centring offset works out to 0.
        picture.layout(
            (measuredWidth - picture.measuredWidth) / 2,
            getDp(18),
            (measuredWidth - picture.measuredWidth) / 2 + picture.measuredWidth,
            getDp(18) + picture.measuredHeight
        )
        // Badge sits 28dp from the right edge with its bottom 10dp above the picture's bottom.
        pictureLook.layout(
            measuredWidth - getDp(28) - pictureLook.measuredWidth,
            picture.bottom - getDp(10) - pictureLook.measuredHeight,
            measuredWidth - getDp(28),
            picture.bottom - getDp(10)
        )

        // Each extra picture starts 10dp below the previous picture's bottom.
        if (picture2.isVisible) {
            picture2.layout(
                (measuredWidth - picture2.measuredWidth) / 2,
                picture.bottom + getDp(10),
                (measuredWidth - picture2.measuredWidth) / 2 + picture2.measuredWidth,
                picture.bottom + getDp(10) + picture2.measuredHeight
            )
            picture2Look.layout(
                measuredWidth - getDp(28) - picture2Look.measuredWidth,
                picture2.bottom - getDp(10) - picture2Look.measuredHeight,
                measuredWidth - getDp(28),
                picture2.bottom - getDp(10)
            )
        }

        if (picture3.isVisible) {
            picture3.layout(
                (measuredWidth - picture3.measuredWidth) / 2,
                picture2.bottom + getDp(10),
                (measuredWidth - picture3.measuredWidth) / 2 + picture3.measuredWidth,
                picture2.bottom + getDp(10) + picture3.measuredHeight
            )
            picture3Look.layout(
                measuredWidth - getDp(28) - picture3Look.measuredWidth,
                picture3.bottom - getDp(10) - picture3Look.measuredHeight,
                measuredWidth - getDp(28),
                picture3.bottom - getDp(10)
            )
        }

        // The tab row starts 18dp below the lowest visible picture, the same gap counted into
        // maxScrollDistance.
        val top = if (picture3.isVisible) {
            picture3.bottom + getDp(18)
        } else if (picture2.isVisible) {
            picture2.bottom + getDp(18)
        } else {
            picture.bottom + getDp(18)
        }
        line.layout(0, top, line.measuredWidth, top + line.measuredHeight)
        // detail's horizontal centre is fixed 176dp from the left; label's right edge is 176dp
        // from the right, and label is vertically centred on detail.
        detail.layout(
            getDp(176) - detail.measuredWidth / 2,
            line.top,
            getDp(176) - detail.measuredWidth / 2 + detail.measuredWidth,
            line.top + detail.measuredHeight
        )
        label.layout(
            measuredWidth - getDp(176) - label.measuredWidth,
            detail.top + (detail.measuredHeight - label.measuredHeight) / 2,
            measuredWidth - getDp(176),
            detail.top + (detail.measuredHeight - label.measuredHeight) / 2 + label.measuredHeight
        )

        // Each underline is centred under its tab and bottom-aligned with it.
        detailLine.layout(
            detail.left + (detail.measuredWidth - detailLine.measuredWidth) / 2,
            detail.bottom - detailLine.measuredHeight,
            detail.left + (detail.measuredWidth - detailLine.measuredWidth) / 2 + detailLine.measuredWidth,
            detail.bottom
        )

        labelLine.layout(
            label.left + (label.measuredWidth - labelLine.measuredWidth) / 2,
            label.bottom - labelLine.measuredHeight,
            label.left + (label.measuredWidth - labelLine.measuredWidth) / 2 + labelLine.measuredWidth,
            label.bottom
        )

        // content starts just under the tab row, so its lower part lies below the view until the
        // header is scrolled away.
        content.layout(
            0,
            line.bottom,
            content.measuredWidth,
            line.bottom + content.measuredHeight
        )
    }

    /**
     * Last and first y of the current gesture, in this view's coordinates.
     */
    private var cy = 0f
    private var fcy = 0f
    /**
     * Set once a drag moves more than 2px from the down point; cleared on up, on cancel, or when
     * the header is fully collapsed.
     */
    private var intercept = false

    // While the pictures are not fully scrolled away, the finger scrolls this view and
    // touches that moved more than 2px are intercepted from the children.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (scrollY < maxScrollDistance) {
            if (ev != null) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fcy = ev.y
                        cy = fcy
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // A finger moving up gives a positive delta and scrolls the content up,
                        // e.g. cy 500 and y 470 scroll by 30; scrollBy goes through the clamped
                        // scrollTo.
                        scrollBy(0, (cy - ev.y).toInt())
                        cy = ev.y
                        // Compared with the down point rather than the last event, so a slow drag
                        // still sets it.
                        if (!intercept && (fcy - cy > 2 || fcy - cy < -2)) intercept = true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        intercept = false
                    }

                    MotionEvent.ACTION_UP -> {
                        intercept = false
                    }
                }
            }
        } else {
            intercept = false
        }
        // Claiming ACTION_DOWN while the header is not collapsed keeps later moves coming here
        // even when no child takes the down event.
        return super.dispatchTouchEvent(ev) ||
                (ev?.action == MotionEvent.ACTION_DOWN && scrollY < maxScrollDistance)
    }

    /**
     * While true, the child under the finger gets ACTION_CANCEL and no further events, so a drag
     * over a picture does not end as a tap.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return intercept
    }

    private val helper by lazy { NestedScrollingParentHelper(this) }
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts any nested scroll that includes the vertical axis, whether from touch or fling.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        // The helper records the accepted axes, which onStopNestedScroll clears.
        helper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        helper.onStopNestedScroll(target, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Negative leftover means the child is at its top and still pulled down, so the header
        // reopens; this overload has no consumed array to report into.
        if (dyUnconsumed < 0) onScrollDown(dyUnconsumed)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Same as the overload above, but reports what this view took through consumed.
        if (dyUnconsumed < 0) onScrollDown(dyUnconsumed, consumed)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Upward scrolls reach this view first and collapse the header before the child moves;
        // downward ones arrive only as leftover through onNestedScroll.
        if (dy > 0) onScrollUp(dy, consumed)
    }

    override fun scrollTo(x: Int, y: Int) {
        // scrollBy and both nested paths end here, so scrollY stays within 0..maxScrollDistance; x
        // is not clamped.
        MathUtils.clamp(y, 0, maxScrollDistance).also {
            super.scrollTo(x, it)
        }
    }

    private fun onScrollUp(dy: Int, consumed: IntArray) {
        val tempY = scrollY

        scrollBy(0, dy)
        // Only the clamped change is reported, so the child scrolls the rest: with scrollY 300,
        // max 316 and dy 40, the scroll stops at 316, consumed[1] is 16 and the child gets 24.
        consumed[1] = scrollY - tempY
    }

    private fun onScrollDown(dyUnconsumed: Int, consumed: IntArray? = null) {
        val tempY = scrollY

        scrollBy(0, dyUnconsumed)
        // Adds instead of assigning because consumed may already hold an amount; scrollY 50 with
        // dyUnconsumed -80 scrolls to 0 and adds -50, leaving -30 unconsumed.
        consumed?.let { it[1] += scrollY - tempY }
    }
}
