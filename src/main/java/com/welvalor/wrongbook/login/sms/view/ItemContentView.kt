/*
 * Shows a white row of fixed height: an icon, then a single-line numeric input that accepts at
 * most 11 characters. onMeasure fixes the row height and gives each child its size before
 * measuring them. onLayout then places the children left to right, each centered vertically.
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
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.login.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    private val icon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_login_phone)
        }
    }

    /**
     * Public, so code outside this class can read or watch the entered number. The lazy instance
     * is created when init adds it.
     */
    val des: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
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
        setBackgroundColor(0xffffffff.toInt())
        addView(icon)
        addView(des)
    }

    /**
     * The height is always 106.dp, whatever the parent asks; the width follows the parent's spec.
     * setMeasuredDimension must run first because the input's height below is read from
     * measuredHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth, widthMeasureSpec
            ), 106.dp
        )

        icon.setLayoutParams(48.dp, 48.dp)
        des.setLayoutParams(590.dp, measuredHeight)

        // Measures the children against the layout params set just above, so the icon is 48.dp
        // square and the input fills the full row height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val iconLeft = 48.dp
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconRight = iconLeft + icon.measuredWidth
        val iconBottom = iconTop + icon.measuredHeight
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // Leaves a 22.dp gap after the icon: with the icon spanning about 48 to 96 dp, the input
        // starts near 118 dp.
        val desLeft = icon.right + 22.dp
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desRight = desLeft + des.measuredWidth
        val desBottom = desTop + des.measuredHeight
        des.layout(desLeft, desTop, desRight, desBottom)
    }
}
