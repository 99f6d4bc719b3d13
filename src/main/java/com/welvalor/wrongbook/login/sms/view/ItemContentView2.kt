/*
 * Shows the code-entry row: an icon, a numeric input capped at six characters, and a blue text
 * label near the right edge. Measuring and layout follow the same steps as the phone row. The
 * input is narrower here, and the label is measured to fit its own content.
 */
package com.welvalor.wrongbook.login.sms.view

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
import androidx.core.view.setPadding
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.login.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView2 constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    private val icon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_login_password)
        }
    }

    val des: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
            hint = "输入验证码"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    /**
     * Public, so code outside this class can reach it, for example to change its text. It gets no
     * explicit layout params, so it takes the ViewGroup default (wrap content) and is measured to
     * its text plus 10.dp of padding on each side.
     */
    val code: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff296cd6.toInt())
            setPadding(10.dp)
            text = "获取验证码"
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(icon)
        addView(des)
        addView(code)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth, widthMeasureSpec
            ), 106.dp
        )

        icon.setLayoutParams(48.dp, 48.dp)
        // The input is narrower than the 590.dp one in the phone row, which leaves space on the
        // right for the code label.
        des.setLayoutParams(420.dp, measuredHeight)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val iconLeft = 48.dp
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconRight = iconLeft + icon.measuredWidth
        val iconBottom = iconTop + icon.measuredHeight
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        val desLeft = icon.right + 22.dp
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desRight = desLeft + des.measuredWidth
        val desBottom = desTop + des.measuredHeight
        des.layout(desLeft, desTop, desRight, desBottom)

        val codeTop = (measuredHeight - code.measuredHeight) / 2
        val codeBottom = codeTop + code.measuredHeight
        // Centers the label on a point 140.dp left of the row's right edge. For example, a 100 px
        // label in a 1000 px row, with 140.dp equal to 140 px, spans 810 to 910, centered at 860.
        val codeLeft = measuredWidth - 140.dp - code.measuredWidth / 2
        val codeRight = codeLeft + code.measuredWidth
        code.layout(codeLeft, codeTop, codeRight, codeBottom)
    }
}
