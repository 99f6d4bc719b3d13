/*
 * A swipe-to-reveal row: measuring makes the first child as wide as the row and sums the other
 * children into menuWidth, and layout places all of them left to right. The touch methods scroll
 * the whole group horizontally between 0 and menuWidth. Interception decides when a horizontal
 * drag has begun, onTouchEvent follows it and snaps open or shut on release, and the listener is
 * told when a drag starts and when the row closes.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 侧滑菜单: 第一个子View铺满, 其余子View排在右侧, 左滑露出, 松手时超过一半展开, 否则收起
 */
class SwipeTest @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    interface OnSwipe {
        fun onSwipeStart()
        fun onSwipeClose()
    }

    private var swipeEnable = true
    private var onSwipe: OnSwipe? = null
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    /**
     * Horizontal travel beyond this many pixels from the down point counts as a swipe, in either
     * direction.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        // Disabling snaps the row shut without calling onSwipeClose.
        if (!enable) scrollTo(0, 0)
    }

    fun setOnSwipe(onSwipe: OnSwipe) {
        this.onSwipe = onSwipe
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i == 0) measureChild(child, widthMeasureSpec, heightMeasureSpec)
            else measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
            if (i > 0) menuWidth += child.measuredWidth
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The first child gets the group's full width, and every child gets the group's full
            // height.
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + width, measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                onSwipe?.onSwipeStart()
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // lastX minus x is positive when the finger moves left, which reveals the menu.
                // The result is clamped: with menuWidth 200 and scrollX 190, a 30 px move left
                // ends at 200.
                scrollTo((scrollX + (lastX - event.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release snaps by half the menu: with menuWidth 200, scrollX 101 opens fully,
                // while 100 closes and calls onSwipeClose.
                if (scrollX > menuWidth / 2) scrollTo(menuWidth, 0)
                else {
                    scrollTo(0, 0)
                    onSwipe?.onSwipeClose()
                }
                dragging = false
            }
        }
        return true
    }
}
