/*
 * Builds a white input row from a bold fixed label on the left and a single-line edit field to its
 * right. onMeasure fixes the row height, then gives the field a fixed width and the row's own
 * height before measuring both children. onLayout centres each child vertically and positions the
 * field from the label's right edge.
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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView13 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val icon by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "学校"
        }
    }
    val des by lazy {
        // Setting background to null removes the edit field's default background drawable, so the
        // row's white fill shows behind the text.
        AppCompatEditText(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp()); setTextColor(0xFF010101.toInt()); setHintTextColor(0xFF999999.toInt()); isSingleLine = true; setCursorDrawable(); hint = "请输入学校名称"; gravity = Gravity.CENTER_VERTICAL or Gravity.START; background = null }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.getDp())
        // Reads measuredHeight, so it must follow setMeasuredDimension. The exact height makes the
        // field as tall as the row, and the centring in onLayout then gives it a top of 0.
        setLayoutParams(des, 590.getDp(), measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 34.getDp()
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + 22.getDp()
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
    }

}
