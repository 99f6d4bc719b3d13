/*
 * Stacks up to three pictures (each with a tap-to-enlarge hint), then a white band holding three
 * toggle labels, a horizontal label list and a RotateView, then a ViewPager2 below. onMeasure
 * sizes every child and computes maxScrollDistance, the height of the picture area; onLayout then
 * places children top to bottom from those sizes. The whole view scrolls itself through scrollY,
 * clamped to 0..maxScrollDistance, driven by raw finger moves in dispatchTouchEvent and by nested
 * scrolling from descendants. Callers set the picture heights and visibilities, then need a new
 * layout pass.
 */
package com.welvalor.wrongbook.camera.title.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.math.MathUtils
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.core.view.RotateView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContentView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs), NestedScrollingParent3 {

    /**
     * Upper bound for each picture height; onMeasure writes the capped value back into the height
     * fields.
     */
    private val maxPictureHeight = 280.dp
    /**
     * Heights in pixels set by callers and read by this class only in onMeasure; picture widths
     * always equal the view's measured width.
     */
    var pictureHeight = 0
    var picture2Height = 0
    var picture3Height = 0
    val picture by lazy {
        AppCompatImageView(context)
    }

    /**
     * Hint overlay on a half-transparent black background, placed inside the bottom-right of
     * picture by onLayout.
     */
    val pictureLook by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0x80000000.toInt()
            setRadii(18f.dp)
            gravity = Gravity.CENTER
            text = "点击图片放大查看"
        }
    }

    /**
     * Starts GONE; while GONE, onLayout skips it and onMeasure leaves it out of maxScrollDistance.
     */
    val picture2 by lazy {
        AppCompatImageView(context).apply {
            visibility = GONE
        }
    }

    /**
     * Its visibility is separate from picture2's, so callers show it on their own; it is only laid
     * out when picture2 is visible.
     */
    val picture2Look by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0x80000000.toInt()
            setRadii(18f.dp)
            gravity = Gravity.CENTER
            text = "点击图片放大查看"
            visibility = INVISIBLE
        }
    }

    val picture3 by lazy {
        AppCompatImageView(context).apply {
            visibility = GONE
        }
    }

    val picture3Look by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0x80000000.toInt()
            setRadii(18f.dp)
            gravity = Gravity.CENTER
            text = "点击图片放大查看"
            visibility = INVISIBLE
        }
    }

    /**
     * Despite the name this is the white band behind the label rows, not a thin divider; onMeasure
     * derives its height from the rows it holds.
     */
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val writeLabel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "去手写"
        }.also {
            textViewSelected(it)
        }
    }

    val sourceLabel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "原图"
        }.also {
            textViewSelected(it)
        }
    }

    val identifyLabel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "识别"
            isSelected = false
        }.also {
            textViewSelected(it)
        }
    }

    private val labelTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "原图匹配："
        }
    }

    /**
     * Starts GONE; showing it makes the white band taller and so the content pager shorter.
     */
    val label by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            clipToPadding = false
            // The 12dp left padding with clipToPadding off lets items scroll through the padding;
            // onLayout offsets the list 12dp left so the first item still starts at 154dp.
            setPadding(12.dp, 12.dp, 0, 0)
            visibility = GONE
        }
    }

    val rotate by lazy {
        RotateView(context)
    }

    val content by lazy {
        ViewPager2(context).apply {
            // Child 0 of a ViewPager2 is its internal RecyclerView; a zero change duration removes
            // the item change animation.
            val recyclerView = getChildAt(0)
            if (recyclerView is RecyclerView) {
                recyclerView.overScrollMode = OVER_SCROLL_NEVER
                recyclerView.itemAnimator?.changeDuration = 0
            }
            // Swiping is off, so pages change only through code.
            isUserInputEnabled = false
        }
    }

    init {
        // The order of addView sets the drawing order, with content drawn last.
        setBackgroundColor(0xfff0f0f0.toInt())
        addView(picture)
        addView(pictureLook)
        addView(picture2)
        addView(picture2Look)
        addView(picture3)
        addView(picture3Look)
        addView(line)
        addView(writeLabel)
        addView(sourceLabel)
        addView(identifyLabel)
        addView(labelTitle)
        addView(label)
        addView(rotate)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fills measuredWidth and measuredHeight from the specs, which everything below relies on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 图片
        if (pictureHeight > maxPictureHeight) {
            pictureHeight = maxPictureHeight
        }
        picture.setLayoutParams(measuredWidth, pictureHeight)
        if (picture2Height > maxPictureHeight) {
            picture2Height = maxPictureHeight
        }
        picture2.setLayoutParams(measuredWidth, picture2Height)
        if (picture3Height > maxPictureHeight) {
            picture3Height = maxPictureHeight
        }
        picture3.setLayoutParams(measuredWidth, picture3Height)
        writeLabel.setLayoutParams(108.dp, 52.dp)
        sourceLabel.setLayoutParams(108.dp, 52.dp)
        identifyLabel.setLayoutParams(108.dp, 52.dp)
        pictureLook.setLayoutParams(182.dp, 36.dp)
        picture2Look.setLayoutParams(182.dp, 36.dp)
        picture3Look.setLayoutParams(182.dp, 36.dp)
        labelTitle.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 76.dp)
        // The list starts at x = 154dp - 12dp, so this width ends it at the right edge: with
        // measuredWidth 1000 and 1dp = 1px it is 858 wide, ending at 142 + 858 = 1000.
        label.setLayoutParams(measuredWidth - 154.dp + 12.dp, 76.dp)
        // Measures every non-GONE child with the exact sizes just set; line and content get their
        // params only afterwards and are measured again below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Band height: 16dp top gap plus the label row, then 14dp plus the list height if the list
        // shows, else 18dp; with 1dp = 1px that is 16 + 52 + 14 + 76 = 158 or 16 + 52 + 18 = 86.
        var h = 16.dp + writeLabel.measuredHeight
        if (label.isVisible) {
            h += 14.dp
            h += label.measuredHeight
        } else {
            h += 18.dp
        }
        line.setLayoutParams(measuredWidth, h)
        measureChild(line, widthMeasureSpec, heightMeasureSpec)
        // Content takes the full height minus the band, so at full scroll the band and content
        // exactly fill the view.
        content.setLayoutParams(measuredWidth, measuredHeight - line.measuredHeight)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        // 最大滚动距离
        maxScrollDistance = picture.measuredHeight + 18.dp + 18.dp
        if (picture2.isVisible) {
            maxScrollDistance += picture2.measuredHeight + 10.dp
        }
        if (picture3.isVisible) {
            maxScrollDistance += picture3.measuredHeight + 10.dp
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 18.dp
        var bottom = top + picture.measuredHeight
        var left = (measuredWidth - picture.measuredWidth) / 2
        var right = left + picture.measuredWidth
        picture.layout(left, top, right, bottom)
        // The hint sits 10dp above the picture bottom and 28dp from the view's right edge.
        bottom = picture.bottom - 10.dp
        top = bottom - pictureLook.measuredHeight
        right = measuredWidth - 28.dp
        left = right - pictureLook.measuredWidth
        pictureLook.layout(left, top, right, bottom)

        if (picture2.isVisible) {
            top = picture.bottom + 10.dp
            bottom = top + picture2.measuredHeight
            left = (measuredWidth - picture2.measuredWidth) / 2
            right = left + picture2.measuredWidth
            picture2.layout(left, top, right, bottom)
            bottom = picture2.bottom - 10.dp
            top = bottom - picture2Look.measuredHeight
            right = measuredWidth - 28.dp
            left = right - picture2Look.measuredWidth
            picture2Look.layout(left, top, right, bottom)
        }

        if (picture3.isVisible) {
            top = picture2.bottom + 10.dp
            bottom = top + picture3.measuredHeight
            left = (measuredWidth - picture3.measuredWidth) / 2
            right = left + picture3.measuredWidth
            picture3.layout(left, top, right, bottom)
            bottom = picture3.bottom - 10.dp
            top = bottom - picture3Look.measuredHeight
            right = measuredWidth - 28.dp
            left = right - picture3Look.measuredWidth
            picture3Look.layout(left, top, right, bottom)
        }

        // The band starts 18dp below the lowest visible picture.
        top = picture.bottom + 18.dp
        if (picture2.isVisible) {
            top = picture2.bottom + 18.dp
        }
        if (picture3.isVisible) {
            top = picture3.bottom + 18.dp
        }
        bottom = top + line.measuredHeight
        left = 0
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)

        top = line.top + 16.dp
        bottom = top + writeLabel.measuredHeight
        // The three labels form a row 30dp from the left, 16dp apart.
        left = 30.dp
        right = left + writeLabel.measuredWidth
        writeLabel.layout(left, top, right, bottom)
        left = right + 16.dp
        right = left + sourceLabel.measuredWidth
        sourceLabel.layout(left, top, right, bottom)
        left = right + 16.dp
        right = left + identifyLabel.measuredWidth
        identifyLabel.layout(left, top, right, bottom)

        top = writeLabel.bottom + 12.dp
        bottom = top + labelTitle.measuredHeight
        left = 30.dp
        right = left + labelTitle.measuredWidth
        labelTitle.layout(left, top, right, bottom)

        // The title and the list share one row 12dp below the labels.
        top = writeLabel.bottom + 12.dp
        bottom = top + label.measuredHeight
        left = 154.dp - 12.dp
        right = left + label.measuredWidth
        label.layout(left, top, right, bottom)

        // Vertically centred on the label row and flush with the right edge.
        top = writeLabel.top + (writeLabel.measuredHeight - rotate.measuredHeight) / 2
        bottom = top + rotate.measuredHeight
        right = measuredWidth
        left = right - rotate.measuredWidth
        rotate.layout(left, top, right, bottom)

        // Content hangs directly below the band, partly off-screen until the view is scrolled up.
        top = line.bottom
        bottom = top + content.measuredHeight
        left = 0
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
    }

    /**
     * Set by onMeasure; scrollTo clamps scrollY to this.
     */
    private var maxScrollDistance = 0
    /**
     * Becomes true once a drag passes the slop; onInterceptTouchEvent returns it to take the
     * gesture from children.
     */
    private var intercept = false
    /**
     * Finger y at ACTION_DOWN, used for the slop test.
     */
    private var startY = 0f
    /**
     * Finger y at the previous event, used for the per-move scroll delta.
     */
    private var cy = 0f
    /**
     * Runs before children see each event, so while the picture area is not fully scrolled away,
     * every move scrolls this view first.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (scrollY < maxScrollDistance) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = ev.y
                    cy = startY
                }

                MotionEvent.ACTION_MOVE -> {
                    val endY = ev.y
                    // Moving the finger up gives a positive delta and scrolls content up: cy 500,
                    // endY 470 scrolls by 30.
                    scrollBy(0, (cy - endY).toInt())
                    cy = endY
                    if (!intercept) {
                        val dy = startY - endY
                        // More than 2px from the down point counts as a drag; later events are
                        // then intercepted and children get a cancel.
                        intercept = dy > 2 || dy < -2
                    }
                }

                MotionEvent.ACTION_UP -> {
                    intercept = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    intercept = false
                }
            }
        } else {
            // At full scroll, touch moves no longer scroll this view; in this class only the
            // nested scroll callbacks bring scrollY back down.
            intercept = false
        }
        // Claims ACTION_DOWN when not fully scrolled even if no child took it, so later moves
        // still reach this view.
        return super.dispatchTouchEvent(ev) ||
                (ev?.action == MotionEvent.ACTION_DOWN && scrollY < maxScrollDistance)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return intercept
    }

    override fun onStartNestedScroll(
        child: View, target: View, axes: Int, type: Int
    ): Boolean {
        // Only vertical nested scrolls are followed; the helper below keeps the accepted axes.
        return axes and SCROLL_AXIS_VERTICAL != 0
    }

    private val helper by lazy {
        NestedScrollingParentHelper(this)
    }

    override fun onNestedScrollAccepted(
        child: View, target: View, axes: Int, type: Int
    ) {
        helper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(
        target: View, type: Int
    ) {
        helper.onStopNestedScroll(target, type)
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
        // A negative leftover means the child hit its top while the finger pulls down, so the rest
        // scrolls this view down to reveal the pictures.
        if (dyUnconsumed < 0) {
            scrollDown(dyUnconsumed, consumed)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        if (dyUnconsumed < 0) {
            scrollDown(dyUnconsumed, null)
        }
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Upward scroll is taken here before the child: with scrollY 300, max 316 and dy 40, this
        // view takes 16 and the child gets 24.
        if (dy > 0) {
            scrollUp(dy, consumed)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // View.scrollBy goes through scrollTo, so every scroll in this class is clamped here.
        super.scrollTo(x, MathUtils.clamp(y, 0, maxScrollDistance))
    }

    private fun scrollUp(dy: Int, consumed: IntArray) {
        val oldY = scrollY
        scrollBy(0, dy)
        // Consumption is the real change after clamping, not the requested dy.
        val myConsumed = scrollY - oldY
        consumed[1] = myConsumed
    }

    private fun scrollDown(dyUnconsumed: Int, consumed: IntArray?) {
        val oldY = scrollY
        scrollBy(0, dyUnconsumed)
        val myConsumed = scrollY - oldY
        consumed?.let {
            // Adds to what the child already consumed rather than overwriting it.
            it[1] = it[1] + myConsumed
        }
    }

    // 文字按钮选中
    fun textViewSelected(view: TextView) {
        // Selected labels get white text on blue; unselected ones get dark gray text on light
        // gray.
        if (view.isSelected) {
            view.setTextColor(Color.WHITE)
            view.backgroundPaint.color = 0xff296cd6.toInt()
        } else {
            view.setTextColor(0xff666666.toInt())
            view.backgroundPaint.color = 0xffcccccc.toInt()
        }
    }
}
