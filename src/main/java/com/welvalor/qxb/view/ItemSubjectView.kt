/*
 * A text tab that switches between a selected and an unselected style and draws a small rounded
 * bar centred at its bottom edge. select sets the text size, weight and colours together with the
 * bar colour, then redraws. In the unselected state the bar is painted white.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp

class ItemSubjectView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val radius = getDp(2f).toFloat()

    private val signPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    init {
        // The view starts in the unselected style, which also creates signPaint and gives it a
        // colour before the first draw.
        select(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The bar is 52 wide and 4 high, centred horizontally and resting on the bottom edge, so
        // it overlaps the lowest pixels of the text area.
        val x = measuredWidth / 2f
        val y = measuredHeight.toFloat()
        signPaint.let {
            canvas?.drawRoundRect(
                x - getDp(26f), y - getDp(4f),
                x + getDp(26f), y, radius, radius,
                it
            )
        }
    }

    /**
     * Calling it with no argument flips the current selection, because the default is the negation
     * of isSelected.
     */
    fun select(selected: Boolean = !isSelected) {
        isSelected = selected

        if (selected) {
            signPaint.color = 0xFF0360FD.toInt()
            paint.isFakeBoldText = true
            // Selection changes the text size from 26 to 32, so the view can change its measured
            // size when toggled.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xFF000000.toInt())
        } else {
            signPaint.color = 0xFFFFFFFF.toInt()
            paint.isFakeBoldText = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF666666.toInt())
        }

        invalidate()
    }
}
