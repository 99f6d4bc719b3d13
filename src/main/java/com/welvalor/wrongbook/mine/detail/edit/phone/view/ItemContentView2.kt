/*
 * Draws a white row of fixed height with an icon, a numeric field capped at 6 characters, and a
 * tappable label pinned to the right. It is built the same way as the phone row: children are
 * created lazily and added in init. onMeasure fixes their sizes before measuring them. onLayout
 * centres each child vertically, placing the icon and field from the left and the label from the
 * right.
 */
package com.welvalor.wrongbook.mine.detail.edit.phone.view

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
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val icon by lazy { View(context).apply { setBackgroundResource(R.mipmap.ic_mine_edit_password) } }

    val des by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            // The 6-character cap matches the code length the activity checks before submitting.
            filters = arrayOf(InputFilter.LengthFilter(6))
            hint = "输入验证码"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    /**
     * Public because the activity sets its click listener to request a code and replaces its text
     * with the countdown.
     */
    val code by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            text = "获取验证码"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(code)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)
        icon.setLayoutParams(48.dp, 48.dp)
        // This is narrower than the 590.dp field in the phone row. The label is never given
        // explicit params, so it keeps the wrap-content defaults from addView.
        des.setLayoutParams(420.dp, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var l = 34.dp
        var t = (measuredHeight - icon.measuredHeight) / 2

        icon.layout(l, t, l + icon.measuredWidth, t + icon.measuredHeight)

        t = (measuredHeight - des.measuredHeight) / 2
        l = icon.right + 22.dp
        des.layout(l, t, l + des.measuredWidth, t + des.measuredHeight)

        // The label's measured size comes from its text and padding, so the text changes during a
        // countdown can change its width and height here.
        t = (measuredHeight - code.measuredHeight) / 2
        // This right-aligns the label so its right edge sits 40.dp from the row's right edge,
        // whatever its current width is.
        l = measuredWidth - 40.dp - code.measuredWidth
        code.layout(l, t, l + code.measuredWidth, t + code.measuredHeight)
    }
}
