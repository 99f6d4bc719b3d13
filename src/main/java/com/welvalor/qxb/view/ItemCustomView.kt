/*
 * Draws a fixed-size rounded, filled box with one white text label and a leading icon, centered
 * both ways. The init block sets the background and adds the lazily built label. onMeasure then
 * fixes the box size and measures the label, and onLayout centers the label using those
 * measurements.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable

class ItemCustomView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            gravity = Gravity.CENTER_VERTICAL
            text = "没有我需要的年级，我要自己输入年级"
            // If the drawable lookup returns null, the label gets no icon and keeps its default
            // padding. setBounds must run before setCompoundDrawables, because that call draws the
            // drawable with the bounds it already has.
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_grade_custom,
                null
            )?.let {
                compoundDrawablePadding = getDp(18)
                it.setBounds(
                    0, 0,
                    getDp(44), getDp(44)
                )
                setCompoundDrawables(it, null, null, null)
            }
        }
    }

    init {
        background = RoundRectDrawable(
            0xFF0360FD.toInt(),
            getDp(8F)
        )
        addView(name)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDp(580), getDp(84))
        // The label is measured against the parent's specs, not the fixed size set above. If it
        // comes out wider than getDp(580), the centering in onLayout gives it a negative left.
        measureChildren(
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int, b: Int
    ) {
        name.let {
            val top =
                (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left =
                (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
