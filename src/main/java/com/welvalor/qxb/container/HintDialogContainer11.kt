/*
 * Builds a dialog panel with a close icon in the top-right corner, a centred message, and cancel
 * and sure buttons filling the bottom row. A horizontal divider runs above that row and a vertical
 * divider sits beside cancel. Children are created lazily and attached in init. onMeasure sets
 * their fixed sizes only after super.onMeasure has recorded the panel size, because the horizontal
 * divider takes the panel's measured width. onLayout then places every child at absolute offsets.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialogContainer11(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray)
            val padding = getDp(10)
            // The 10 padding on each side keeps the drawn icon smaller than the 56 square the view
            // occupies.
            setPadding(padding, padding, padding, padding)
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
        }
    }
    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER
        }
    }
    /**
     * These are the divider views: line spans the panel width above the buttons, and line2 stands
     * upright in the button row.
     */
    private val line by lazy { View(context).apply { setBackgroundColor(0xFFDCDCDC.toInt()) } }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFDCDCDC.toInt())
        }
    }

    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20F))
        addView(close)
        addView(content)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        close.setLayoutParams(getDp(56), getDp(56))
        content.setLayoutParams(getDp(440), WRAP_CONTENT)
        cancel.setLayoutParams(getDp(280), getDp(80))
        sure.setLayoutParams(getDp(280), getDp(80))
        // This reads measuredWidth, so it must come after super.onMeasure; before the first
        // measure that value is 0 and the divider would get zero width.
        line.setLayoutParams(measuredWidth, getDp(2))
        line2.setLayoutParams(getDp(2), getDp(80))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val closeTop = getDp(22)
        // The close icon is right-aligned with an 18 inset and placed 22 from the top.
        close.layout(measuredWidth - getDp(18) - close.measuredWidth, closeTop, measuredWidth - getDp(18), closeTop + close.measuredHeight)
        val cancelTop = measuredHeight - cancel.measuredHeight
        cancel.layout(0, cancelTop, cancel.measuredWidth, measuredHeight)
        sure.layout(measuredWidth - sure.measuredWidth, cancelTop, measuredWidth, measuredHeight)
        // This reads cancel.top, so cancel must be laid out before this line; the divider then
        // sits directly on top of the button row.
        val lineTop = cancel.top - line.measuredHeight
        line.layout(0, lineTop, line.measuredWidth, cancel.top)
        // line2 starts at x 280, the same value as cancel's width, so it begins at cancel's right
        // edge and spans the full button height.
        line2.layout(getDp(280), measuredHeight - line2.measuredHeight, getDp(280) + line2.measuredWidth, measuredHeight)
        // The message top is a fixed offset rather than one derived from the other children, and
        // only its left edge is centred. For example, width 600 and content 440 give left
        // (600-440)/2 = 80.
        val contentTop = getDp(146)
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        content.layout(contentLeft, contentTop, contentLeft + content.measuredWidth, contentTop + content.measuredHeight)
    }
}
