/*
 * Draws one list row by hand: an icon, a text label and an optional divider along the top edge.
 * onMeasure fixes the icon and divider sizes, measures the three children, and gives the row a
 * fixed height of 72dp plus the divider's height when it shows. onLayout centres the icon and text
 * on one vertical midline, pushed down by the divider. The text starts at a fixed inset whenever
 * the icon is not VISIBLE. Callers switch icon or divider visibility and then need a new measure
 * and layout pass.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.knowledge.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_expansion_selector)
            // INVISIBLE still lets the icon be measured and laid out, but isVisible reads false,
            // so the text sits at the 28dp inset until a caller makes the icon VISIBLE.
            visibility = View.INVISIBLE
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28.0f))
            setTextColor(Color.BLACK)
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
            // Setting isVisible to false makes the divider GONE, so measureChildren skips it and
            // it adds no height.
            isVisible = false
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon.setLayoutParams(getDp(32), getDp(32))
        // The divider gets its layout params only while shown, because a GONE child is not
        // measured.
        if (line.isVisible) {
            line.setLayoutParams(getDp(720), getDp(4))
        }

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The guard keeps a stale measuredHeight from a hidden divider out of the total; with a
        // 4dp divider the row is 72dp + 4dp = 76dp.
        val h = getDp(72) +
                if (line.isVisible) {
                    line.measuredHeight
                } else {
                    0
                }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Vertical center of the row, shifted down by the divider when it is shown
        val offset = getDp(36) +
                if (line.isVisible) {
                    line.measuredHeight
                } else {
                    0
                }
        // With the divider shown, offset is 36dp + 4dp = 40dp, so a 32dp icon spans 24dp to 56dp.
        var top = offset - icon.measuredHeight / 2
        var bottom = top + icon.measuredHeight
        var left = getDp(40)
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        if (icon.isVisible) {
            top = offset - des.measuredHeight / 2
            bottom = top + des.measuredHeight
            left = right + getDp(12)
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        } else {
            top = offset - des.measuredHeight / 2
            bottom = top + des.measuredHeight
            left = getDp(28)
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        }

        // The divider is pinned to the top edge at its measured size; when it is GONE these bounds
        // are not drawn.
        bottom = 0 + line.measuredHeight
        left = getDp(0)
        right = left + line.measuredWidth
        line.layout(left, 0, right, bottom)
    }

}
