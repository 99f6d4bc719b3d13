package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import com.welvalor.qxb.view.MyFrameLayout

/**
 * A PopupWindow base that sizes itself and wraps the view from view() in a MyFrameLayout. It
 * closes on outside touches and on taps on the container.
 */
abstract class MyBasePopupWindow(
    context: Context,
    self_width: Int = LayoutParams.MATCH_PARENT,
    self_height: Int = LayoutParams.WRAP_CONTENT,
    backgroundColor: Int? = 0,
    attrs: AttributeSet? = null
) :
    PopupWindow(context, attrs) {
    init {
        this.apply {
            width = self_width
            height = self_height
            contentView = MyFrameLayout(context).apply {
                // view() runs inside init, before a subclass's own properties are initialised, so
                // an implementation must not rely on them.
                addView(view(context).also {
                    // The inner view consumes its own taps, so only taps on the container outside
                    // it reach the dismiss listener.
                    it.isClickable = true
                })
            }
            isOutsideTouchable = true
            setBackgroundColor(backgroundColor)
            contentView.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setBackgroundColor(color: Int?) {
        // Null removes the background, while the default 0 gives a fully transparent
        // ColorDrawable.
        setBackgroundDrawable(if (color == null) null else ColorDrawable(color))
    }

    abstract fun view(context: Context): View
}
