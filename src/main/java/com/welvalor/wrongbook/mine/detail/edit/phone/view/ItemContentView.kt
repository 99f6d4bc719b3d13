/*
 * Draws a white row of fixed height holding an icon and a numeric field capped at 11 characters
 * for a phone number. Both children are created lazily and added in init. onMeasure fixes the
 * row's height, gives the children fixed layout params and then measures them. onLayout places
 * them left to right, each centred vertically.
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
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val icon by lazy { View(context).apply { setBackgroundResource(R.mipmap.ic_mine_edit_phone) } }

    /**
     * Public so the activity can read the entered number from it.
     */
    val des by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            // The 11-character cap matches the length the activity requires before it sends a code
            // or submits.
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
        // The height is always 106.dp whatever the parent asks for, and only the width follows the
        // spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)
        icon.setLayoutParams(48.dp, 48.dp)
        // This uses measuredHeight, which holds the row's height only because setMeasuredDimension
        // ran on the line above. The params must be set before measureChildren so that it measures
        // with them.
        des.setLayoutParams(590.dp, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var l = 34.dp
        // Vertical centring, for example: with the icon 48.dp tall in a 106.dp row, the top is
        // (106 - 48) / 2 = 29.dp.
        var t = (measuredHeight - icon.measuredHeight) / 2

        icon.layout(l, t, l + icon.measuredWidth, t + icon.measuredHeight)

        t = (measuredHeight - des.measuredHeight) / 2
        // icon.right holds the right edge set by the layout call above, so the icon must be placed
        // first; the field starts at 34 + 48 + 22 = 104.dp.
        l = icon.right + 22.dp
        des.layout(l, t, l + des.measuredWidth, t + des.measuredHeight)
    }
}
