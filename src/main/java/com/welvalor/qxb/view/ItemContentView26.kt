/*
 * A fixed-height row holding a text label at the left and a radio-style selector image at the
 * right, both vertically centred. onMeasure sets the row to the available width and 74.dp tall
 * before measuring the children, so the label and selector heights never change the row height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView26 constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
        }
    }
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    init {
        addView(des)
        addView(selector)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            74.dp
        )
        // The selector is a 46.dp square, and its 10.dp padding on every side leaves the drawable
        // a smaller area inside it.
        selector.setLayoutParams(width = 46.dp, height = 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = (measuredHeight - des.measuredHeight) / 2
        val left = 42.dp
        des.layout(left, top, left + des.measuredWidth, top + des.measuredHeight)

        // In a 74.dp row the 46.dp selector starts 14.dp from the top.
        val top2 = (measuredHeight - selector.measuredHeight) / 2
        // The selector's right edge sits 32.dp from the row's right edge.
        val left2 = measuredWidth - 32.dp
        selector.layout(left2 - selector.measuredWidth, top2, left2, top2 + selector.measuredHeight)
    }
}
