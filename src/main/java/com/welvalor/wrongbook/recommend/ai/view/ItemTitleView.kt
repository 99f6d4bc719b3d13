/*
 * Lays out a one-line title bar, with a name text at the left and a small padded text at the
 * right, both centred vertically. Width follows the parent's spec and height is fixed at 46 via
 * getDp. Children are measured from the default wrap-content params before layout places them.
 */
package com.welvalor.wrongbook.recommend.ai.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding

import com.evrorel.display.extension.getDp

class ItemTitleView(
    context: Context,
    attrs: AttributeSet? = null
) :ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
        }
    }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xff666666.toInt())
            setPadding(getDp(6))
        }
    }

    init {
        addView(name)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Half of the height the name leaves spare goes above it. A name taller than the bar gets
        // a negative top and overflows evenly.
        val nameTop = (measuredHeight - name.measuredHeight) / 2
        name.layout(getDp(38), nameTop, getDp(38) + name.measuredWidth, nameTop + name.measuredHeight)

        val buttonTop = (measuredHeight - button.measuredHeight) / 2
        // The button is right-aligned 36 in from the edge, so its left edge moves with its
        // measured text width.
        button.layout(measuredWidth - getDp(36) - button.measuredWidth, buttonTop, measuredWidth - getDp(36), buttonTop + button.measuredHeight)
    }
}
