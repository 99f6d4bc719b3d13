/*
 * Shows a white row of fixed height with a bold text label near the left edge and a small arrow
 * view near the right edge. onMeasure fixes the row height and the arrow size and then measures
 * both children. onLayout centres each child vertically, offsetting the label from the left edge
 * and the arrow from the right edge.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView58(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
        }
    }

    private val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_arrow)
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(des)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            98.dp
        )
        // `des` keeps the default wrap-content params from addView, so its size comes from
        // measuring its text.
        arrow.setLayoutParams(12.dp, 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desTop = (measuredHeight - des.measuredHeight) / 2
        des.layout(
            30.dp,
            desTop,
            30.dp + des.measuredWidth,
            desTop + des.measuredHeight
        )

        // The added 1.dp puts the arrow slightly below true centre; a 100-pixel row and a 20-pixel
        // arrow give 40 before that offset is added.
        val positioningTop = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
        val right = measuredWidth - 32.dp
        arrow.layout(
            right - arrow.measuredWidth,
            positioningTop,
            right,
            positioningTop + arrow.measuredHeight
        )
    }


}
