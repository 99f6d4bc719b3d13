/*
 * Draws one fixed-height payment-choice row: an icon, a label and a selection indicator. onMeasure
 * fixes the row height and the icon and indicator sizes, then measures all three. onLayout centers
 * each child vertically, placing the icon and label from the left and the indicator from the right
 * edge.
 */
package com.welvalor.wrongbook.pay.vip.dialog.select.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy {
        View(context)
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF666666.toInt())
        }
    }

    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(com.welvalor.wrongbook.pay.R.drawable.ic_core_circle_point_selector)
            // Padding of getDp(10) on every side shrinks the drawn image inside the getDp(46) box
            // set in onMeasure.
            getDp(10).let {
                setPadding(it, it, it, it)
            }
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(selector)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDp(86)
        )
        icon.setLayoutParams(getDp(54), getDp(54))

        selector.setLayoutParams(getDp(46), getDp(46))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.let {
            // Centering uses integer division: a row 86 tall with a 54-tall icon gives a top of
            // (86 − 54) / 2 = 16, and odd gaps round down.
            val t = (measuredHeight - it.measuredHeight) / 2

            val b = t + it.measuredHeight

            val l = getDp(56)

            it.layout(l, t, l + it.measuredWidth, b)
        }
        des.let {
            val t = (measuredHeight - it.measuredHeight) / 2

            val b = t + it.measuredHeight

            // The label starts from icon.right, so the icon must be laid out first.
            val l = icon.right + getDp(26)

            it.layout(l, t, l + it.measuredWidth, b)
        }

        selector.let {
            val t = (measuredHeight - it.measuredHeight) / 2

            val b = t + it.measuredHeight

            // Anchoring to the right edge keeps the indicator at a fixed inset whatever the row's
            // width.
            val r = measuredWidth - getDp(36)

            it.layout(r - it.measuredWidth, t, r, b)
        }
    }
}
