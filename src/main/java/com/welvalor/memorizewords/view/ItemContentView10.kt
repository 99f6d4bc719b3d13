/*
 * Lays out a white, 106.dp-tall phone number entry row: an icon, a region label with a trailing
 * arrow, then a single-line numeric field. onMeasure fixes the row height first, then gives the
 * icon and the field explicit sizes, one of which depends on that height, before measuring the
 * children. onLayout places the three children left to right from a 34.dp margin, each centred
 * vertically.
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
import androidx.core.content.res.ResourcesCompat
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView10(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    private val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_login_phone)
            // The 4.dp padding leaves a 40.dp area for the image inside the 48.dp square set in
            // onMeasure.
            setPadding(4.dp, 4.dp, 4.dp, 4.dp)
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)

            // If getDrawable returns null, the label gets no end drawable. Otherwise the arrow is
            // sized to 24.dp square and placed 18.dp after the text. Its bounds must be set here
            // because setCompoundDrawables uses the drawable's bounds as given.
            ResourcesCompat.getDrawable(resources, R.drawable.icon_arrow_right_gray5, null)
                ?.apply {
                    compoundDrawablePadding = 18.dp
                    setBounds(0, 0, 24.dp, 24.dp)
                    setCompoundDrawables(null, null, this, null)
                }

            text = "中国大陆 +86"
        }
    }

    val input by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            // Asks for a number keyboard, and the length filter caps the field at 11 characters.
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            setHint("输入新手机号")
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Removing the default edit-text background lets the field sit flat on the white row.
            background = null
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(hint)
        addView(input)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height must be set first because the field's size below reads measuredHeight, giving
        // the field 590.dp by 106.dp.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)
        icon.setLayoutParams(48.dp, 48.dp)
        input.setLayoutParams(590.dp, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(
            34.dp,
            (measuredHeight - icon.measuredHeight) / 2,
            34.dp + icon.measuredWidth,
            (measuredHeight - icon.measuredHeight) / 2 + icon.measuredHeight
        )

        // The label starts after the 34.dp margin, the 48.dp icon and a 22.dp gap, at 104.dp. The
        // field then starts 16.dp past the label's right edge.
        hint.layout(
            34.dp + icon.measuredWidth + 22.dp,
            (measuredHeight - hint.measuredHeight) / 2,
            34.dp + icon.measuredWidth + 22.dp + hint.measuredWidth,
            (measuredHeight - hint.measuredHeight) / 2 + hint.measuredHeight
        )

        input.layout(
            34.dp + icon.measuredWidth + 22.dp + hint.measuredWidth + 16.dp,
            (measuredHeight - input.measuredHeight) / 2,
            34.dp + icon.measuredWidth + 22.dp + hint.measuredWidth + 16.dp + input.measuredWidth,
            (measuredHeight - input.measuredHeight) / 2 + input.measuredHeight
        )
    }
}
