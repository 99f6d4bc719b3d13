/*
 * A ViewGroup that wraps a NestedScrollView holding a ContentView and acts as that child's
 * nested-scrolling parent. Whatever vertical scroll the child leaves unconsumed at its edges
 * becomes this view's own scrollY, clamped between minDistance and maxDistance. When the nested
 * scroll stops with an offset, an OverScroller animates it back to zero through computeScroll. If
 * a drag ended beyond refreshDistance, listener gets downPullRefresh; onNestedPreFling sets the
 * fling flag, which suppresses that call for flings.
 */
package com.welvalor.wrongbook.main.book.view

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

import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ScrollView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs),
    NestedScrollingParent3 {
    val content: ContentView by lazy { ContentView(context) }
    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            addView(content)
        }
    }
    private val helper: NestedScrollingParentHelper by lazy { NestedScrollingParentHelper(this) }
    private val overScroller: OverScroller by lazy { OverScroller(context) }
    /**
     * Compared against scrollY, where pulling down past the top gives negative values, so a
     * refresh needs a pull further than this.
     */
    private var refreshDistance = getDp(-100)
    private val maxDistance = getDp(200)
    private val minDistance = getDp(-200)
    var listener: OnRefreshListener? = null

    init {
        addView(scroll)
    }

    /**
     * Set in onNestedPreFling and cleared in onStopNestedScroll, either when it suppresses a
     * refresh or when a non-touch stop finds no offset.
     */
    private var fling = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The inner scroll view's layout params are set to this view's measured size before the
        // children are measured.
        setLayoutParams(scroll, measuredWidth, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val bottom = 0 + scroll.measuredHeight
        val right = 0 + scroll.measuredWidth
        // The child always sits at the origin; the pull offset is shown only through this view's
        // own scrollY.
        scroll.layout(0, 0, right, bottom)
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach the callbacks
        // below.
        return axes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        helper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        helper.onStopNestedScroll(target, type)
        Log.e("scrolldev", "onStopNestedScroll: scrollY $scrollY fling $fling")
        if (scrollY != 0) {
            // Animates from the current offset back to zero; scrollY itself is not changed yet, so
            // the refresh test below still sees the released position.
            overScroller.startScroll(0, scrollY, 0, -scrollY)
            postInvalidate()

            // a fling never triggers a refresh
            if (fling) {
                fling = false
                return
            }
            if (scrollY < refreshDistance) {
                listener?.downPullRefresh()
            }
        } else if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The fling ended without offsetting this view. The flag is kept through the touch
            // stop before it, as the fling may still pull this view past the refresh distance.
            fling = false
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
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
        // Takes only what the child could not use, then reports in consumed[1] the amount scrollTo
        // actually allowed after clamping.
        val ty = scrollY
        scrollBy(0, dyUnconsumed)
        consumed[1] = scrollY - ty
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

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val onNestedPreFling = super.onNestedPreFling(target, velocityX, velocityY)
        // Marks that the coming scroll is a fling, so its stop will not fire a refresh.
        fling = true
        return onNestedPreFling
    }

    override fun computeScroll() {
        super.computeScroll()
        // Returns true while the return animation runs; each frame moves to currY and posts
        // another redraw until it finishes.
        if (overScroller.computeScrollOffset()) {
            Log.i("scrolldev", "computeScroll: overScroller.currY ${overScroller.currY}")
            scrollTo(0, overScroller.currY)
            postInvalidate()
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // Positive and negative offsets are clamped separately: with maxDistance at 400, a request
        // for 500 rests at 400, and a request for -500 with minDistance at -400 rests at -400.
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
