/*
 * Wraps a NestedScrollView holding content and acts as its nested scrolling parent, taking only
 * the vertical scroll the inner view leaves unconsumed. That scroll moves this view's own scrollY,
 * clamped to ±200 `.dp`. When a nested scroll stops away from zero, an OverScroller animates back
 * to zero through computeScroll. If the release came from a drag rather than a fling and went past
 * refreshDistance, listener is told to refresh. The fling flag is shared: onNestedPreFling sets
 * it, and it is cleared by a new touch or by the next stop.
 */
package com.welvalor.qxb.view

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
import androidx.core.widget.NestedScrollView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ScrollView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs),
    NestedScrollingParent3 {

    val content by lazy { ContentView7(context) }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            addView(content)
        }
    }

    private val helper: NestedScrollingParentHelper by lazy { NestedScrollingParentHelper(this) }

    private val overScroller: OverScroller by lazy { OverScroller(context) }

    private var fling = false

    private val maxDistance: Int = 200.dp

    private val minDistance: Int = -200.dp

    private var refreshDistance: Int = -100.dp

    var listener: OnRefreshListener? = null

    init {
        addView(scroll)
    }

    /**
     * super.onMeasure sets this view's size from the specs, and that size is then given to scroll,
     * so both are the same size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scroll.setLayoutParams(measuredWidth, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        scroll.run {
            val bottom = scroll.measuredHeight
            val right = scroll.measuredWidth
            layout(0, 0, right, bottom)
        }
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return (axes and View.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        helper.onNestedScrollAccepted(child, target, axes, type)
        // A new drag clears the fling flag left by an earlier gesture.
        if (type == ViewCompat.TYPE_TOUCH) {
            fling = false
        }
    }

    /**
     * Left empty so the inner view always scrolls first and this parent sees only the leftover.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

    }

    /**
     * A NestedScrollingParent3 receives the seven-argument overload below, so this one stays
     * empty.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {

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
        // scrollBy goes through the clamping scrollTo, so consumed reports only what was really
        // taken. For example, at -190 `.dp` an unconsumed -30 moves just -10.
        val oldScrollY = scrollY
        scrollBy(0, dyUnconsumed)
        consumed[1] = scrollY - oldScrollY
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        helper.onStopNestedScroll(target, type)
        Log.e("xulindev", "onStopNestedScroll: scrollY $scrollY fling $fling")
        // startScroll does not change scrollY, so the refresh check still sees the release
        // position. A pull to -150 `.dp` passes -100 and triggers a refresh unless the gesture
        // ended in a fling.
        if (scrollY != 0) {
            overScroller.startScroll(0, scrollY, 0, -scrollY)
            postInvalidate()
            if (fling) {
                fling = false
            } else if (scrollY < refreshDistance) {
                listener?.downPullRefresh()
            }
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // The default result is kept so the inner view still flings, and only the flag is
        // recorded.
        val ret = super.onNestedPreFling(target, velocityX, velocityY)
        fling = true
        return ret
    }

    override fun computeScroll() {
        super.computeScroll()
        if (overScroller.computeScrollOffset()) {
            Log.i("xulindev", "computeScroll: overScroller.currY ${overScroller.currY}")
            // Each frame passes through the clamp in scrollTo until the animation reaches zero.
            scrollTo(0, overScroller.currY)
            postInvalidate()
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // The sign picks the range, and y of 0 falls to the else branch, which clamps to 0.
        if (y > 0) {
            super.scrollTo(x, MathUtils.clamp(y, 0, maxDistance))
        } else {
            super.scrollTo(x, MathUtils.clamp(y, minDistance, 0))
        }
    }

    interface OnRefreshListener {
        fun downPullRefresh()
    }
}
