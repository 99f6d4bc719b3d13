/*
 * Builds a fixed-height row for entering a short numeric code: a leading icon, a number input
 * limited to six characters, and a bold text label. init adds the three lazily created children,
 * and onMeasure fixes the row height and sizes the icon and input. onLayout centers each child
 * vertically and chains the icon and input from the left margin. The label is placed from the
 * row's right edge, so its position depends on the row width, not on the input's width.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView17(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_mine_edit_password)
        }
    }

    val des: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
            hint = "输入验证码"

            this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    val code: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF1758D5.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)

            paint.isFakeBoldText = true
            text = "获取验证码"
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(des)
        addView(code)
    }

    /**
     * Row height is fixed at 106.dp and the input is set to 420.dp by the full row height. code
     * gets no explicit size, so it measures from addView's default wrap-content params and its
     * text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            106.dp
        )

        icon.setLayoutParams(48.dp, 48.dp)
        des.setLayoutParams(420.dp, measuredHeight)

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
        // This reads icon.right, which holds the new position only after icon.layout above has
        // run, so the icon must stay laid out first.
        left = icon.right + 22.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // The code button is aligned to the right edge
        top = (measuredHeight - code.measuredHeight) / 2
        bottom = top + code.measuredHeight
        // Example at density 2: a 720px-wide row gives right 640, and a 150px-wide label then
        // spans 490 to 640.
        right = measuredWidth - 40.dp
        left = right - code.measuredWidth
        code.layout(left, top, right, bottom)
    }
}
