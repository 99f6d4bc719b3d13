/*
 * Draws a fixed 96x18dp indicator made of four 18dp blocks with 8dp gaps between them. Blocks for
 * completed steps are blue and the rest are grey, and setting progress redraws the view at once.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

class MyProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * A value of 0 or below fills no block, and 4 or above fills all four.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This ignores the parent's specs, and 4*18 + 3*8 = 96dp fits the blocks exactly.
        setMeasuredDimension(96.dp, 18.dp)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val height = measuredHeight.toFloat()
        var left = 0f
        var right = 18f.dp
        // four segments, the first `progress` of them highlighted
        for (i in 0..3) {
            if (progress > i) {
                paint.color = 0xFF296CD6.toInt()
            } else {
                paint.color = 0xFF999999.toInt()
            }
            canvas?.drawRect(left, 0f, right, height, paint)
            // Each block starts 8dp past the previous one's right edge, so the blocks span 0-18,
            // 26-44, 52-70 and 78-96dp.
            left = right + 8.dp
            right = left + 18.dp
        }
    }

}
