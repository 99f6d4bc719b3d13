/*
 * Builds a fixed-height row with a left label and a right-aligned numeric input of at most two
 * characters. The constructor adds both children. onMeasure fixes the row at 80.dp tall and the
 * input at 380.dp by the row height before measuring the children. onLayout centres both children
 * vertically, placing the label 64.dp from the left and ending the input 80.dp from the right.
 */
package com.welvalor.wrongbook.main.recommend.paper.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView3(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * No text is set here, so the label stays empty until a caller fills it through this public
     * property.
     */
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }
    val content: TextInputEditText by lazy {
        TextInputEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF666666.toInt())
            isSingleLine = true
            setCursorDrawable(this)
            // Digit-only input combined with the length filter limits entries to two characters,
            // so a typed value runs from 0 to 99.
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(2))
            // END gravity keeps the digits against the right edge of the 380.dp box.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setBackground(null)
        }
    }

    init {
        addView(des)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, 80.dp)
        // As in the other rows, this runs after setMeasuredDimension, which supplies
        // measuredHeight. It also runs before measureChildren, which turns these sizes into
        // EXACTLY specs.
        content.setLayoutParams(380.dp, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = 64.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        // The input is exactly as tall as the row, so contentTop is 0 and it fills the full 80.dp.
        val contentTop = (measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        val contentRight = measuredWidth - 80.dp
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

    }

}
