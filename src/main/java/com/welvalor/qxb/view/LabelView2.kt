/*
 * Turns a list of strings into pill text views placed left to right with 12dp gaps. refresh
 * rebuilds the children. onMeasure sizes the row to the leading run of whole pills that fits.
 * onLayout gives every later pill empty bounds, so both passes must use the same gap.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * One row of label pills, 30dp high, at most 488dp wide; labels that don't fit after the last
 * whole one are left out.
 */
class LabelView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    fun refresh(labels: List<String>) {
        // Old pills are dropped on each call, so refresh replaces the row and never appends; an
        // empty list leaves a zero-width row.
        removeAllViews()
        labels.forEach { label ->
            addView(AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
                setTextColor(0xFF296DD7.toInt())
                background = RoundRectDrawable(0x1A296DD7, 15f.dp)
                setPadding(14.dp, 0, 14.dp, 0)
                gravity = Gravity.CENTER
                maxLines = 1
                text = label
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            // Each pill is forced to 30dp high and keeps its own text width.
            getChildAt(i).setLayoutParams(LayoutParams.WRAP_CONTENT, 30.dp)
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        for (i in 0 until childCount) {
            // The gap counts only between pills; pills of 100dp and 150dp give 262dp.
            val next = width + (if (width > 0) 12.dp else 0) + getChildAt(i).measuredWidth
            // This stops at the first pill that overflows, so any shorter pills after it are left
            // out as well.
            if (next > 488.dp) break
            width = next
        }
        setMeasuredDimension(width, 30.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val right = left + child.measuredWidth
            // Past the measured width the label is laid out empty, so it doesn't show.
            if (right > measuredWidth) child.layout(0, 0, 0, 0) else child.layout(left, 0, right, child.measuredHeight)
            // left keeps growing past hidden pills, so once one pill overflows, every later one is
            // hidden too.
            left = right + 12.dp
        }
    }
}
