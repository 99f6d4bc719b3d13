/*
 * Builds a white rounded dialog with a close icon at the top-right, a centred message, and a
 * bottom bar of two 280dp text buttons separated by thin grey lines. onMeasure assigns each child
 * a size and then measures them all; the message has a fixed width but wraps its height. onLayout
 * then places the children, and the order matters: cancel must be placed before the horizontal
 * line, because the line's bottom is read from cancel.top, and sure reuses the bottom value
 * computed for cancel.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog10Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray)
            setPadding(10.dp)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }

    /**
     * line runs above the button bar, and line2 separates the two buttons.
     */
    private val line by lazy { View(context).apply { setBackgroundColor(0xffdcdcdc.toInt()) } }
    private val line2 by lazy { View(context).apply { setBackgroundColor(0xffdcdcdc.toInt()) } }

    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(close)
        addView(content)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        close.setLayoutParams(56.dp, 56.dp)
        // The height follows the text while the width stays 440dp.
        content.setLayoutParams(440.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(280.dp, 80.dp)
        sure.setLayoutParams(280.dp, 80.dp)
        // measuredWidth here is the container's own width, already set by super.onMeasure, so this
        // divider spans the full dialog.
        line.setLayoutParams(measuredWidth, 2.dp)
        // The 80dp height matches the button height, so the vertical divider runs the full height
        // of the bar.
        line2.setLayoutParams(2.dp, 80.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var l = 0
        var t = 0
        var r = 0
        var b = 0
        close.apply {
            // t holds the icon's bottom edge: the 22dp top plus the 56dp height gives 78dp.
            t = 22.dp + measuredHeight
            r = this@HintDialog10Container.measuredWidth - 18.dp
            layout(r - measuredWidth, 22.dp, r, t)
        }
        cancel.apply {
            // The bar sits flush with the bottom, so an 80dp-tall cancel spans from height - 80dp
            // to height. l is still 0 at this point.
            b = this@HintDialog10Container.measuredHeight
            layout(l, b - measuredHeight, l + measuredWidth, b)
        }
        sure.apply {
            // sure sits flush with the right edge. For example, in a 560dp-wide dialog it spans
            // 280..560dp and meets cancel at 280dp.
            layout(this@HintDialog10Container.measuredWidth - measuredWidth, b - cancel.measuredHeight, this@HintDialog10Container.measuredWidth, b)
        }
        line.apply {
            // cancel.top is only valid after cancel has been laid out above, and reading it makes
            // the divider end exactly where the buttons begin.
            b = cancel.top
            layout(l, b - measuredHeight, l + measuredWidth, b)
        }
        line2.apply {
            // x = 280dp is the right edge of the 280dp-wide cancel button, and the divider is
            // bottom-aligned like the buttons.
            layout(280.dp, this@HintDialog10Container.measuredHeight - measuredHeight, 280.dp + measuredWidth, this@HintDialog10Container.measuredHeight)
        }
        content.apply {
            // The message starts 146dp from the top regardless of where the close icon is. l is
            // recomputed here to centre it, for example (560dp - 440dp) / 2 = 60dp.
            t = 146.dp + measuredHeight
            l = (this@HintDialog10Container.measuredWidth - measuredWidth) / 2
            layout(l, 146.dp, l + measuredWidth, t)
        }
    }
}
