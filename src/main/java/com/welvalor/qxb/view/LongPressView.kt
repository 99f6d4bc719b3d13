/*
 * A view that takes every touch and reports to a listener when a press starts and when it ends; it
 * does not handle clicks itself.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class LongPressView constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnLongClickListener {
        fun rotateStart()
        fun rotateEnd()
    }

    private var longClickListener: OnLongClickListener? = null

    fun setLongClickListener(listener: OnLongClickListener?) {
        longClickListener = listener
    }

    /**
     * A down event calls rotateStart. Both up and cancel call rotateEnd, so a press that begins
     * also gets an end signal when the gesture is taken away. Returning true for every event, even
     * null, keeps the rest of the gesture coming here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                longClickListener?.rotateStart()
            }
            MotionEvent.ACTION_UP -> {
                longClickListener?.rotateEnd()
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                longClickListener?.rotateEnd()
            }
        }
        return true
    }


    override fun performClick(): Boolean {
        return super.performClick()
    }
}
