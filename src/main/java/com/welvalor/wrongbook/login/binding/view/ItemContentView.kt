/*
 * Builds a white row fixed at 106.dp high, holding an icon and a single-line numeric field that
 * takes at most 11 digits. init creates the lazy children and adds them. onMeasure sizes them, and
 * onLayout places them from the measured sizes, so layout needs measuring to have run first.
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
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.login.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val icon by lazy {
        View(context).also {
            it.setBackgroundResource(R.mipmap.ic_login_phone)
        }
    }

    /**
     * Public so outside code can read and edit the typed number. It is built on first access,
     * which the addView call in init triggers.
     */
    val des by lazy {
        AppCompatEditText(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            it.setTextColor(0xff010101.toInt())
            it.setHintTextColor(0xff999999.toInt())
            it.setSingleLine()
            it.setCursorDrawable()
            it.inputType = InputType.TYPE_CLASS_NUMBER
            it.filters = arrayOf(InputFilter.LengthFilter(11))
            it.hint = "手机号"
            it.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            it.background = null
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        addView(icon)

        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 106.dp whatever the parent asks for. The width follows the parent's
        // spec through getDefaultSize.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)

        // icon
        setLayoutParams(icon, 48.dp, 48.dp)

        // des
        setLayoutParams(des, 590.dp, measuredHeight)

        // child
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres the icon vertically: a 48.dp icon in a 106.dp row gets a top of about 29.dp.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 34.dp
        var right = left + icon.measuredWidth

        // icon
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        // The field starts 22.dp right of the icon, so its right edge lands at 34 + 48 + 22 + 590
        // = 694.dp from the left, whatever the row's width.
        left = icon.right + 22.dp
        right = left + des.measuredWidth

        // des
        des.layout(left, top, right, bottom)
    }
}
