/*
 * Draws a white title row with its text centred on both axes and a thin divider across the bottom.
 * onMeasure sets a fixed height and sizes the divider to the full measured width and one unit
 * tall, then measures both children. onLayout centres the title and pins the divider to the bottom
 * edge.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView14 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp()); setTextColor(0xFF404040.toInt()) } }
    private val line by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 80.getDp())
        // Uses measuredWidth, so it must follow setMeasuredDimension, or the divider would take
        // the width left from the previous pass.
        setLayoutParams(line, measuredWidth, 1.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - title.measuredHeight) / 2
        var bottom = top + title.measuredHeight
        // Horizontal centring truncates like the vertical one: 101 of spare width splits as 50 on
        // the left and 51 on the right.
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // divider along the bottom edge
        top = measuredHeight - line.measuredHeight
        bottom = measuredHeight
        left = 0
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)
    }

}
