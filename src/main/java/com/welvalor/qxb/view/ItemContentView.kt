/*
 * Shows a white input row with an icon on the left and a borderless single-line number field
 * beside it, at a fixed height of 106.dp. onMeasure sets the row's own size before sizing the
 * children, because the field takes its height from the row. onLayout then centres both children
 * vertically.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView constructor(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_login_phone)
        }
    }

    /**
     * Accepts digits only and at most 11 characters through the LengthFilter; the null background
     * removes the EditText's default background, so the row's white shows through.
     */
    val des by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(11))
            hint = "手机号"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must come before des.setLayoutParams below, which reads measuredHeight; otherwise that
        // would still hold the previous pass's value, or 0 on the first pass.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)

        icon.setLayoutParams(48.dp, 48.dp)
        des.setLayoutParams(590.dp, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 34.dp
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)


        // Because des was given the row's height, this top works out to 0. The field starts 22.dp
        // past the icon's right edge, which lies at 34.dp plus the icon's 48.dp.
        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + 22.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
    }

}
