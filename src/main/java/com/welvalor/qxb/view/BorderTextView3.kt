package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * A BorderTextView that reports single taps and long presses to its listener.
 */
open class BorderTextView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderTextView(context, attrs), GestureDetector.OnGestureListener {

    interface OnClickListener {
        fun onSingleTapUp(view: View)
        fun onLongPress(view: View)
    }

    private var listener: OnClickListener? = null
    private val detector by lazy { GestureDetector(context, this) }

    fun setListener(listener: OnClickListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onSingleTapUp(this)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        listener?.onLongPress(this)
    }

    /**
     * Claims the gesture, so the detector gets the events that make up a tap or a long press.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {}

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
}
