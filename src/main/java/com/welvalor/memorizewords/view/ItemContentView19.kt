/*
 * Builds a white row of fixed height with an icon, a numeric input of up to six digits and a
 * right-aligned text label. onMeasure fixes the row height and gives the icon and input fixed
 * sizes before measuring all children. onLayout then places them from those measured sizes, with
 * the input positioned relative to where the icon ended up.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView19 : ViewGroup {

    /**
     * The lazy delegates exist before this body runs, so reading icon, des and code here builds
     * each child. The add order sets each child's index and draw order.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(-0x1)
        addView(icon)
        addView(des)
        addView(code)
    }

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_login_password)
        }
    }

    val des by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
            hint = "输入验证码"
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            background = null
        }
    }

    val code by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF296CD6.toInt())
            getDp(10).let { setPadding(it, it, it, it) }
            text = "获取验证码"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height ignores heightMeasureSpec. It must be set before the next lines because des takes
        // measuredHeight as its own height.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(106))
        icon.setLayoutParams(getDp(48), getDp(48))
        des.setLayoutParams(getDp(420), measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            // Centres vertically: a 106-high row and a 48-high icon in the same units give t =
            // (106 - 48) / 2 = 29.
            val t = (measuredHeight - icon.measuredHeight) / 2
            val b = t + icon.measuredHeight
            val l = getDp(34)
            val r = l + icon.measuredWidth
            icon.layout(l, t, r, b)
        }
        run {
            val t = (measuredHeight - des.measuredHeight) / 2
            val b = t + des.measuredHeight
            // Reads icon.right, so the icon block above must run first.
            val l = icon.right + getDp(22)
            val r = l + des.measuredWidth
            des.layout(l, t, r, b)
        }
        run {
            val t = (measuredHeight - code.measuredHeight) / 2
            val b = t + code.measuredHeight
            // code sits getDp(40) from the right edge. Its getDp(10) padding is part of
            // measuredWidth, so its text sits that much further in.
            val r = measuredWidth - getDp(40)
            val l = r - code.measuredWidth
            code.layout(l, t, r, b)
        }
    }

}
