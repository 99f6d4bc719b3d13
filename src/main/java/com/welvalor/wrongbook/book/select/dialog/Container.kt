/*
 * A white rounded dialog panel with a close icon at the top right, a centred message, and two
 * bottom buttons split by a vertical divider under a horizontal one. Every child is placed by
 * fixed dp offsets rather than by layout rules. The children are created lazily but added in init,
 * so all of them exist from construction. onMeasure gives each child a fixed size and then
 * measures it, and onLayout reads those measured sizes to place each child.
 */
package com.welvalor.wrongbook.book.select.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * The 10dp padding on each side enlarges the touch area around the icon without stretching the
     * image.
     */
    val close: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_print_setting_close)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
        }
    }
    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
        }
    }
    val sure: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER
        }
    }
    /**
     * line is the horizontal divider above the buttons, and line2 is the vertical divider between
     * them.
     */
    private val line: View by lazy { View(context).apply { setBackgroundColor(0xFFDCDCDC.toInt()) } }
    private val line2: View by lazy { View(context).apply { setBackgroundColor(0xFFDCDCDC.toInt()) } }

    init {
        // A clickable view consumes the touches it gets, so taps on the panel stay with it instead
        // of reaching views behind it.
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(close)
        addView(content)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this view's own measured size from the specs, so measuredWidth is ready
        // before line's width is taken from it below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        close.setLayoutParams(56.dp, 56.dp)
        content.setLayoutParams(440.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(280.dp, 80.dp)
        sure.setLayoutParams(280.dp, 80.dp)
        line.setLayoutParams(measuredWidth, 2.dp)
        // line2 is as tall as the 80dp buttons, so it spans the full height of the button row.
        line2.setLayoutParams(2.dp, 80.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The close icon sits 22dp below the top, and its right edge is 18dp in from the right
        // edge.
        var top = 22.dp
        var bottom = top + close.measuredHeight
        var right = measuredWidth - 18.dp
        var left = right - close.measuredWidth
        close.layout(left, top, right, bottom)
        bottom = measuredHeight
        top = bottom - cancel.measuredHeight
        left = 0
        right = cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        right = measuredWidth
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
        // This reads cancel.top, so cancel must be laid out before line; the divider sits directly
        // on top of the button row.
        bottom = cancel.top
        top = bottom - line.measuredHeight
        left = 0
        right = line.measuredWidth
        line.layout(left, top, right, bottom)
        bottom = measuredHeight
        top = bottom - line2.measuredHeight
        // 280dp equals cancel's width, so the vertical divider starts right at cancel's right
        // edge.
        left = 280.dp
        right = left + line2.measuredWidth
        line2.layout(left, top, right, bottom)
        top = 146.dp
        bottom = top + content.measuredHeight
        // This centres the content horizontally; in a 562dp-wide panel, the 440dp text gets left =
        // (562 - 440) / 2 = 61dp.
        left = (measuredWidth - content.measuredWidth) / 2
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
