/*
 * Draws one list item as a text block with a thin grey divider, sizing and placing both children
 * by hand. The children are created lazily but added in init, so they exist before any measure
 * pass. onMeasure fixes their sizes and derives the item height from the text, and onLayout places
 * them at fixed offsets.
 */
package com.welvalor.wrongbook.recommend.learning.paper.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

internal class ItemContentView constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
        }
    }
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
        }
    }

    init {
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The fixed child sizes are set before measureChildren, so its pass uses them; the text
        // gets a fixed width and wraps to its content height.
        setLayoutParams(line, getDp(720), getDp(4))
        setLayoutParams(content, getDp(662), ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val height = content.measuredHeight + getDp(44)
        setMeasuredDimension(
            ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            height
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.layout(
            getDp(38),
            getDp(24),
            getDp(38) + content.measuredWidth,
            getDp(24) + content.measuredHeight,
        )

        // The divider is laid at the top edge, so it separates this item from the one above.
        line.layout(getDp(0), 0, getDp(0) + line.measuredWidth, 0 + line.measuredHeight)
    }
}
