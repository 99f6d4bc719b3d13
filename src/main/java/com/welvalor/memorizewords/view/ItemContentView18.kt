/*
 * Builds a 106dp-tall white input row with a phone icon and a borderless, single-line number field
 * beside it. onMeasure sets the row's own size first and then reuses that height for the field.
 * onLayout centres both children vertically and places the field to the right of the icon.
 */
package com.welvalor.memorizewords.view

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
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/** 输入手机号 */
class ItemContentView18(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_login_phone)
        }
    }
    val des by lazy { AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            // Input is capped at 11 characters, and TYPE_CLASS_NUMBER asks the keyboard for
            // digits.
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
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)
        icon.setLayoutParams(48.dp, 48.dp)
        // This must follow setMeasuredDimension, because the measuredHeight read here is the 106dp
        // just set, so the field fills the row's height; its 590dp width is fixed regardless of
        // the parent's width.
        des.setLayoutParams(590.dp, measuredHeight)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            var top = (this@ItemContentView18.measuredHeight - measuredHeight)/2
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        des.run {
            var top = (this@ItemContentView18.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // The icon sits at top (106 − 48) / 2 = 29dp; the field starts at 34 + 48 + 22 = 104dp
            // and, being 590dp wide, ends at 694dp.
            val left = icon.right + 22.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
