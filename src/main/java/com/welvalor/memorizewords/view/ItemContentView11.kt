/*
 * Builds a white input row whose height is always getDp(106). It holds an icon at the left, then a
 * borderless single-line numeric field capped at six characters, then a bold text pinned near the
 * right edge. The children are lazy, but init's addView calls create all of them during
 * construction. onMeasure fixes the row height and the sizes of two children before measuring
 * them, and onLayout places each child by hand from this view's measured size.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView11 constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_login_password)
        }
    }

    /**
     * Public so callers can read the entered value. The number input type and the LengthFilter
     * limit input to at most six digits. The null background removes the default underline, so the
     * row's white shows behind the text.
     */
    val des by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            isSingleLine = true
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
            hint = "输入验证码"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    val code by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(0xFF1758D5.toInt())
            setPadding(getDp(10))
            paint.isFakeBoldText = true
            text = "获取验证码"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(code)
    }

    /**
     * Height is always getDp(106) whatever the parent asks, while width follows the parent spec
     * through getDefaultSize. The sizes for icon and des must be set before measureChildren, or
     * those two would be measured with default wrap-content params. code keeps those defaults and
     * sizes to its text plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(106)
        )
        icon.setLayoutParams(getDp(48), getDp(48))
        // Using measuredHeight makes the field exactly as tall as the row, so its computed top in
        // onLayout is 0 and its gravity centres the text instead.
        des.setLayoutParams(getDp(420), measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The locals shadow the parameters, so the incoming bounds are ignored and children are placed
     * in this view's own coordinates. icon must be laid out before des because des reads
     * icon.right.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int
        icon.apply {
            // Example: a getDp(48) icon in the getDp(106) row gets top = (106 - 48) / 2 = 29 and
            // spans 34 to 82 horizontally.
            top = (this@ItemContentView11.measuredHeight - measuredHeight) / 2
            bottom = top + measuredHeight
            left = getDp(34)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        des.apply {
            top = (this@ItemContentView11.measuredHeight - measuredHeight) / 2
            bottom = top + measuredHeight
            // With the icon ending at about getDp(82), the field starts at 82 + 22 = 104 and runs
            // getDp(420) wide.
            left = icon.right + getDp(22)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        code.apply {
            top = (this@ItemContentView11.measuredHeight - measuredHeight) / 2
            bottom = top + measuredHeight
            // Anchored from the right edge, so it stays getDp(40) in from the end at any row
            // width. Its left side follows its measured text width.
            right = this@ItemContentView11.measuredWidth - getDp(40)
            left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
