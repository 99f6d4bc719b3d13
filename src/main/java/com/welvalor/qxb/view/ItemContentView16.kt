/*
 * Builds a fixed-height row for entering a phone number: an icon, a text label with a trailing
 * arrow, and a digits-only input, placed left to right. init adds the three lazily created
 * children in that order, so all of them exist once construction ends. onMeasure fixes the row
 * height and gives the icon and input explicit sizes before measuring every child. onLayout then
 * uses those measured sizes to center each child vertically and chain them from a fixed left
 * margin.
 */
package com.welvalor.qxb.view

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView16(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Padding of 4.dp on each side leaves a 40.dp image area inside the 48.dp box set in
     * onMeasure.
     */
    private val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_mine_edit_phone)
            setPadding(4.dp, 4.dp, 4.dp, 4.dp)
        }
    }

    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)

            // Bounds are set explicitly because setCompoundDrawables draws with the drawable's own
            // bounds; if the resource cannot be loaded, the label keeps its text and shows no
            // arrow.
            val drawable = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_login_right_arrow, null
            )
            if (drawable != null) {
                compoundDrawablePadding = 18.dp
                drawable.setBounds(0, 0, 24.dp, 24.dp)
                setCompoundDrawables(null, null, drawable, null)
            }

            text = "中国大陆 +86"
        }
    }

    val input: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            // The length filter caps the content at 11 characters and trims any longer text that
            // is set or pasted.
            filters = arrayOf(InputFilter.LengthFilter(11))
            hint = "输入新手机号"

            this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(hint)
        addView(input)
    }

    /**
     * Height is always 106.dp whatever the parent asks, while width follows the spec. Layout
     * params are assigned before measureChildren because it reads them to build each child's spec.
     * hint gets no params here, so it keeps the wrap-content defaults from addView and measures to
     * fit its text and arrow.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            106.dp
        )

        icon.setLayoutParams(48.dp, 48.dp)
        input.setLayoutParams(590.dp, measuredHeight)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Integer centering: at density 2 the row is 212px, so a 96px icon gets top 58 and bottom
        // 154.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 34.dp
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - hint.measuredHeight) / 2
        bottom = top + hint.measuredHeight
        // right still holds the icon's right edge here, so each child starts a fixed gap after the
        // previous one.
        left = right + 22.dp
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)

        top = (measuredHeight - input.measuredHeight) / 2
        bottom = top + input.measuredHeight
        left = right + 16.dp
        right = left + input.measuredWidth
        input.layout(left, top, right, bottom)
    }
}
