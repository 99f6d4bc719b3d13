/*
 * Builds a fixed-height form row with a black label on the left and a single-line text input on
 * the right. The constructor adds both children, which creates them through their lazy properties.
 * onMeasure fixes the row at 96.dp tall and the input at 400.dp by the row height, then measures
 * the children. onLayout centres both children vertically, placing the label 46.dp from the left
 * and ending the input 80.dp from the right.
 */
package com.welvalor.wrongbook.main.recommend.paper.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The default text is set here, and callers can replace it through this public property.
     */
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "试卷名称"
        }
    }
    val content: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF666666.toInt())
            isSingleLine = true
            setCursorDrawable(this)
            hint = "请输入试卷名称"
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setBackground(null)
        }
    }

    init {
        addView(des)
        addView(content)
    }

    /**
     * The height ignores heightMeasureSpec. The width is the spec size, or suggestedMinimumWidth
     * when the spec is UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, 96.dp)
        // This must follow setMeasuredDimension, because it reads measuredHeight. It must come
        // before measureChildren, which turns these fixed sizes into EXACTLY specs for the input.
        content.setLayoutParams(400.dp, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, a 96-pixel row with a 40-pixel label gives top 28 and bottom 68.
        val desTop = (measuredHeight-des.measuredHeight)/2
        val desBottom = desTop+des.measuredHeight
        val desLeft = 46.dp
        val desRight = desLeft+des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        // The input is measured to the row height, so its top is 0.
        val contentTop = (measuredHeight-content.measuredHeight)/2
        val contentBottom = contentTop+content.measuredHeight
        val contentRight = measuredWidth-80.dp
        val contentLeft = contentRight-content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

    }

}
