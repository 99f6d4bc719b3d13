/*
 * Wraps a RecyclerView in a ViewGroup that acts as its nested-scrolling parent, so scroll distance
 * the list cannot use moves this whole view through scrollY instead. The offset is clamped to
 * ±200dp in scrollTo. When the nested scroll stops, the OverScroller animates scrollY back to 0
 * through computeScroll. A drag released more than 100dp past either end is reported to the
 * listener, but one ended by a fling is not. The fling flag is set in onNestedPreFling and cleared
 * in onNestedScrollAccepted and onStopNestedScroll.
 */
package com.welvalor.wrongbook.word.paper.problem.view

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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ScrollView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs), NestedScrollingParent3 {

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER

            clipToPadding = false
            setPadding(0, 0, 0, getDp(40))
        }
    }

    private val helper by lazy { NestedScrollingParentHelper(this) }
    private val overScroller by lazy { OverScroller(context) }

    /**
     * A negative scrollY means the list was pulled down past its top. Below -100dp this triggers
     * downPullRefresh, and above +100dp it triggers upPullRefresh.
     */
    private var downPullRefreshDistance = getDp(-100)
    private var upPullRefreshDistance = getDp(100)

    /**
     * These bounds are enforced only in scrollTo, and scrollBy goes through it.
     */
    private val maxDistance = getDp(200)
    private val minDistance = getDp(-200)

    interface OnRefreshListener {
        fun downPullRefresh()
        fun upPullRefresh()
    }

    var listener: OnRefreshListener? = null

    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The list is given layout params matching this view's measured size before
        // measureChildren runs, so it always fills the parent.
        content.setLayoutParams(measuredWidth, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The list is always placed at the local origin; any visible offset comes from scrollY, not
     * from layout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top
        var left = 0
        var right = left

        top += 0
        bottom += content.measuredHeight
        right += content.measuredWidth

        content.layout(
            left, top, right, bottom
        )

    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only vertical nested scrolls are accepted; any other axis is left entirely to the child.
        return axes.and(ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        helper.onNestedScrollAccepted(child, target, axes, type)
        // A new touch drag clears a fling flag left over from the previous gesture.
        if (type == ViewCompat.TYPE_TOUCH) {
            fling = false
        }
    }

    // Springs back to the resting position and, unless a fling ended the scroll,
    // reports a pull past the refresh distance to the listener.
    override fun onStopNestedScroll(target: View, type: Int) {
        helper.onStopNestedScroll(target, type)

        Log.e("appdev", "onStopNestedScroll: scrollY ${scrollY} fling ${fling}", )

        if (scrollY != 0) {
            // This starts a spring back from the current offset to 0; for example, scrollY -150dp
            // gives dy +150dp. The view does not move until computeScroll runs, so scrollY below
            // still holds the released offset.
            overScroller.startScroll(0, scrollY, 0, -scrollY)
            postInvalidate()

            if (fling) {
                fling = false
                return
            }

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

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val old = scrollY
        // While the view is offset, a drag back toward zero is taken here before the child sees
        // it, stopping at 0. For example, old -30 and dy 50 give newY 0 and consumed 30, so the
        // child still gets the remaining 20.
        if ((old < 0 && dy > 0) || (old > 0 && dy < 0)) {
            val newY = if (old < 0) (old + dy).coerceAtMost(0) else (old + dy).coerceAtLeast(0)
            scrollTo(0, newY)
            consumed[1] = scrollY - old
        }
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

        val old = scrollY

        // Distance the child could not use moves this view instead. The consumed value counts only
        // the movement left after clamping, so at 200dp it is 0.
        scrollBy(0, dyUnconsumed)

        consumed[1] = scrollY - old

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


    private var fling = false
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // The parent's result is passed through unchanged, so the child still performs the fling.
        val onNestedPreFling = super.onNestedPreFling(target, velocityX, velocityY)
        fling = true
        return onNestedPreFling
    }


    override fun computeScroll() {
        super.computeScroll()

        // Each frame moves the view one animation step toward 0 and posts another frame until the
        // scroller finishes.
        if (overScroller.computeScrollOffset()) {
            Log.i("appdev", "computeScroll: overScroller.currY ${overScroller.currY}")
            scrollTo(0, overScroller.currY)
            postInvalidate()
        }
    }

    // Limits the overscroll to minDistance..maxDistance.
    override fun scrollTo(x: Int, y: Int) {
        // A target of 300dp becomes 200dp, and -250dp becomes -200dp.
        if (y > 0) {
            super.scrollTo(x, MathUtils.clamp(y, 0, maxDistance))
        } else {
            super.scrollTo(x, MathUtils.clamp(y, minDistance, 0))
        }

    }
}
