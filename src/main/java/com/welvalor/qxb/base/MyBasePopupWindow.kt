/*
 * Popup base that wraps a subclass-built view in a frame and closes when the area around that view
 * is tapped.
 */
package com.welvalor.qxb.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import com.welvalor.qxb.view.MyFrameLayout

abstract class MyBasePopupWindow(selfWidth: Int = MATCH_PARENT, selfHeight: Int = MATCH_PARENT, context: Context, backgroundColor: Int? = 0x33000000, attrs: AttributeSet? = null) : PopupWindow(context, attrs) {
    init {
        contentView = MyFrameLayout(context).apply {
            // view() is called from this constructor, before a subclass's own fields are
            // initialised; the child is clickable so its taps do not reach the frame's dismiss
            // listener.
            addView(view(context).apply {
                isClickable = true
            })
        }
        width = selfWidth
        height = selfHeight
        isOutsideTouchable = true
        // Default 0x33000000 is black at low alpha; null sets no background drawable.
        setBackgroundColor(backgroundColor)
        contentView.setOnClickListener { dismiss() }
    }

    abstract fun view(context: Context): View

    private fun setBackgroundColor(color: Int?) {
        setBackgroundDrawable(color?.let { ColorDrawable(it) })
    }
}
