/*
 * Popup that wraps the subclass view in a FrameLayout and sizes itself from the constructor. It
 * dismisses on outside taps or taps on the wrapper, and uses a colour background, or none when the
 * colour is null.
 */
package com.welvalor.wrongbook.core.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.core.view.FrameLayout

abstract class PopupWindow(
    selfWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    selfHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    context: Context,
    backgroundColor: Int? = 0x33000000,
    attrs: AttributeSet? = null
) : android.widget.PopupWindow(context, attrs) {
    abstract fun view(context: Context): View

    init {
        val layout = FrameLayout(context)
        // Called from init, before the subclass's own properties are initialized, so view must not
        // read them.
        val view = view(context)
        // Clickable, so taps on the content are consumed and do not reach the wrapper's dismiss
        // listener.
        view.isClickable = true
        layout.addView(view)
        contentView = layout
        width = selfWidth
        height = selfHeight
        isOutsideTouchable = true
        setBackgroundColor(backgroundColor)
        contentView.setOnClickListener {
            dismiss()
        }
    }

    private fun setBackgroundColor(color: Int?) {
        setBackgroundDrawable(if (color == null) null else ColorDrawable(color))
    }
}
