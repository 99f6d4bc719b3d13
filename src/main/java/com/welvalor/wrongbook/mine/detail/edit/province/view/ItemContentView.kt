/*
 * Draws a fixed-height row with a title centred both ways on a white background and a 1dp light
 * grey divider along the bottom edge. onMeasure fixes the height and sizes the divider to the full
 * width before measuring children, and onLayout places both views from those measured sizes.
 */
package com.welvalor.wrongbook.mine.detail.edit.province.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class ItemContentView(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xff404040.toInt())
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(title)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 80dp whatever the spec asks, while width follows the spec's size or the
        // suggested minimum.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 80.dp)
        // Must come before measureChildren so that the divider is measured with the full-width,
        // 1dp size.
        line.setLayoutParams(measuredWidth, 1.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        (measuredHeight - title.measuredHeight).also { heightSpace ->
            top = heightSpace / 2
        }
        bottom = top + title.measuredHeight
        (measuredWidth - title.measuredWidth).also { widthSpace ->
            left = widthSpace / 2
        }
        right = left + title.measuredWidth
        // For example, a 160px row and a 40px title give top 60 and bottom 100, and the horizontal
        // offset is found the same way.
        title.layout(left, top, right, bottom)

        top = measuredHeight - line.measuredHeight
        left = 0
        right = left + line.measuredWidth
        bottom = measuredHeight
        line.layout(left, top, right, bottom)
    }

}
