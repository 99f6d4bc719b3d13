/*
 * A text tab that paints a rounded bar, 36dp by 4dp, centred on its bottom edge. select switches
 * the bar between two colours and sets isSelected. The constructor starts it unselected.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemGradeLevelView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val fillPaint by lazy { Paint().apply { isAntiAlias = true; isDither = true } }
    /**
     * 2dp is half the bar's 4dp height, so the bar's ends are fully round.
     */
    private val radius = 2f.dp

    override fun onDraw(canvas: Canvas?) {
        // super draws the text first, so the bar lies over any text that reaches the bottom.
        super.onDraw(canvas)
        val centerX = measuredWidth / 2f
        val centerY = measuredHeight.toFloat()
        canvas?.apply {
            drawRoundRect(centerX - 18f.dp, centerY - 4f.dp, centerX + 18f.dp, centerY, radius, radius, fillPaint)
        }
    }

    // Without an argument the selection state is toggled
    fun select(select: Boolean = !isSelected) {
        isSelected = select
        if (select) {
            fillPaint.color = 0xFF0360FD.toInt()
        } else {
            fillPaint.color = 0xFFFFFFFF.toInt()
        }
        invalidate()
    }

    init {
        select(false)
    }
}
