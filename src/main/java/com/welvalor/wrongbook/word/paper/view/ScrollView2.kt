/*
 * Lets the hosted list be dragged past either end by up to 200dp. Vertical scroll the list leaves
 * unconsumed moves this view's own offset, and the overridden scrollTo clamps it. When the nested
 * scroll stops, an OverScroller animates the offset back to zero through computeScroll. A release
 * beyond 100dp notifies the listener, unless a fling was reported first.
 */
package com.welvalor.wrongbook.word.paper.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.core.math.MathUtils
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ScrollView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs), NestedScrollingParent3 {

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 0, 40.dp)
        }
    }

    private val helper: NestedScrollingParentHelper by lazy {
        NestedScrollingParentHelper(this)
    }

    private val overScroller: OverScroller by lazy {
        OverScroller(context)
    }

    var listener: OnRefreshListener? = null

    private var fling = false

    /**
     * Release thresholds: an offset below -100dp is a pull down from the top, and one above 100dp
     * is a pull up from the bottom.
     */
    private var downPullRefreshDistance = -100.dp
    private var upPullRefreshDistance = 100.dp

    /**
     * Hard bounds on scrollY, enforced in scrollTo.
     */
    private val maxDistance: Int = 200.dp
    private val minDistance: Int = -200.dp

    init {
        setBackgroundColor(0xFFF3F3F3.toInt())

        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        content.setLayoutParams(measuredWidth, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = content.measuredWidth + 0
        val height = content.measuredHeight + 0

        // The child always sits at the origin, and the visible offset comes only from scrollY.
        content.layout(0, 0, width, height)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        helper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only vertical nested scrolls are accepted, and horizontal ones are declined.
        return axes and View.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {

    }

    /**
     * Nothing is consumed here, so the list scrolls first and only its leftover reaches this view.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val result = super.onNestedPreFling(target, velocityX, velocityY)
        fling = true
        return result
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
        val oldY = scrollY

        // This goes through the overridden scrollTo, so consumed reports only what the clamp
        // allowed: at 190dp with 30dp unconsumed, the view stops at 200dp and reports 10dp.
        scrollBy(0, dyUnconsumed)

        val consumedY = scrollY - oldY

        consumed[1] = consumedY
    }

    override fun computeScroll() {
        super.computeScroll()

        if (overScroller.computeScrollOffset()) {
            Log.i("scrolldev", "computeScroll: overScroller.currY ${overScroller.currY}")

            scrollTo(0, overScroller.currY)

            // Requests another frame so the animation keeps running until the scroller finishes.
            postInvalidate()
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // Clamps to the range -200dp to 200dp, so 250dp becomes 200dp and -250dp becomes -200dp.
        if (y > 0) {
            super.scrollTo(x, MathUtils.clamp(y, 0, maxDistance))
        } else {
            super.scrollTo(x, MathUtils.clamp(y, minDistance, 0))
        }
    }

    interface OnRefreshListener {

        fun downPullRefresh()
        fun upPullRefresh()

    }

    override fun onStopNestedScroll(target: View, type: Int) {
        helper.onStopNestedScroll(target, type)

        Log.e("scrolldev", "onStopNestedScroll: scrollY $scrollY fling $fling")

        if (scrollY != 0) {

            // Animates from the current offset back to zero. startScroll does not move the view,
            // so the checks below still see the offset at release.
            overScroller.startScroll(0, scrollY, 0, -scrollY)

            postInvalidate()

            // A fling still springs back, but it fires no refresh and clears the flag.
            if (fling) {
                fling = false

                return
            }

            // Released at -150dp, this is below -100dp and calls downPullRefresh.
            if (scrollY < downPullRefreshDistance) {
                listener?.downPullRefresh()
            } else if (scrollY > upPullRefreshDistance) {
                listener?.upPullRefresh()
            }
        } else if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The fling ended without offsetting this view, so the flag is cleared here.
            fling = false
        }
    }
}
