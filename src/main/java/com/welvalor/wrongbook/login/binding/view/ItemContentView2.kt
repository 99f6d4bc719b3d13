/*
 * Builds a white row fixed at 106.dp high, holding an icon, a single-line numeric field capped at
 * 6 digits and a blue text label on the right. init adds the lazy children. onMeasure gives fixed
 * sizes to the icon and field and lets the label size itself, and onLayout places the icon and
 * field from the left and the label from the right edge. des and code are public, so outside code
 * can read the entry and reach the label.
 */
package com.welvalor.wrongbook.login.binding.view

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
import com.welvalor.wrongbook.login.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val icon by lazy {
        View(context).also {
            it.setBackgroundResource(R.mipmap.ic_login_password)
        }
    }

    val des by lazy {
        AppCompatEditText(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            it.setTextColor(0xff010101.toInt())
            it.setHintTextColor(0xff999999.toInt())
            it.setSingleLine()
            it.setCursorDrawable()
            it.inputType = InputType.TYPE_CLASS_NUMBER
            it.filters = arrayOf(InputFilter.LengthFilter(6))
            it.hint = "输入验证码"
            it.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            it.background = null
        }
    }

    /**
     * Gets no explicit size in onMeasure, so it is measured with the default layout params that
     * addView assigns. It wraps its text plus the 10.dp padding on every side.
     */
    val code by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(0xff296CD6.toInt())
            val dp10 = 10.dp
            it.setPadding(dp10, dp10, dp10, dp10)
            it.text = "获取验证码"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(code)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the height is fixed here. The label's width comes from its own wrapped text during
        // measureChildren.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)

        // icon
        setLayoutParams(icon, 48.dp, 48.dp)
        // des
        setLayoutParams(des, 420.dp, measuredHeight)

        // child
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 34.dp
        var right = left + icon.measuredWidth
        // icon
        icon.layout(left, top, right, bottom)

        // The field is measured at the full row height, so its top works out to 0 and it fills the
        // row vertically.
        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + 22.dp
        right = left + des.measuredWidth
        // des
        des.layout(left, top, right, bottom)

        top = (measuredHeight - code.measuredHeight) / 2
        bottom = top + code.measuredHeight
        // Anchors the label from the right: its right edge sits 40.dp inside the row, and its left
        // edge is that minus its measured width, so longer text grows it leftward.
        right = measuredWidth - 40.dp
        left = right - code.measuredWidth
        // code
        code.layout(left, top, right, bottom)
    }
}
