/*
 * Builds a fixed-height name-entry row: a bold text label on the left, followed by a single-line
 * free-text input. init adds both lazily created children. onMeasure fixes the height at 106.dp
 * and sizes only the input, and onLayout centers both children vertically, starting the input
 * 22.dp after the label.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView18(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * This is a bold text label rather than an image. No layout params are set in onMeasure, so it
     * keeps addView's wrap-content defaults and its width follows its text.
     */
    private val icon: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)

            paint.isFakeBoldText = true
            text = "姓名"
        }
    }

    /**
     * No inputType or length filter is set here, so the number of characters entered is not
     * limited.
     */
    val des: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            hint = "请输入真实姓名"

            this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            106.dp
        )

        // The input spans 590.dp and the full row height; measureChildren must run after this so
        // the new params are used.
        des.setLayoutParams(590.dp, measuredHeight)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 34.dp
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        // This uses icon.right from the icon.layout call just above, so the label must be laid out
        // first; the input's left edge therefore moves with the label's text width.
        left = icon.right + 22.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
    }
}
