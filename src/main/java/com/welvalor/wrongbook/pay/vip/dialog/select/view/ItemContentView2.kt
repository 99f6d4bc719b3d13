/*
 * Draws a fixed-height row with a label on the left and an arrow image on the right, without an
 * icon or selection indicator. onMeasure fixes the row height and the arrow size before measuring
 * both children, and onLayout centers them vertically.
 */
package com.welvalor.wrongbook.pay.vip.dialog.select.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.pay.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF666666.toInt())
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_pay_arrow)
        }
    }

    init {
        addView(des)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDp(86)
        )

        // The arrow's size is set only here; its background image stretches to fill getDp(18) by
        // getDp(26).
        arrow.setLayoutParams(getDp(18), getDp(26))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.let {
            val t = (measuredHeight - it.measuredHeight) / 2

            val b = t + it.measuredHeight

            // The label starts at getDp(56), the same left inset ItemContentView uses for its
            // icon.
            val l = getDp(56)

            it.layout(l, t, l + it.measuredWidth, b)
        }
        arrow.let {
            val t = (measuredHeight - it.measuredHeight) / 2

            val b = t + it.measuredHeight

            // The right edge is inset by getDp(46) and the left edge is derived from the measured
            // width, so the arrow stays right-aligned at any row width.
            val r = measuredWidth - getDp(46)

            it.layout(r - it.measuredWidth, t, r, b)
        }
    }
}
