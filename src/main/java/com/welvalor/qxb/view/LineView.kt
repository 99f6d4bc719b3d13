/*
 * Draws four half-transparent white hairlines across the whole view, at one and two thirds of its
 * width and height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

/**
 * The camera's guide grid: two vertical and two horizontal lines that cut the preview into
 * thirds.
 */
class LineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 1f.dp
            // An alpha of 0x80 draws the lines at about half opacity.
            color = 0x80FFFFFF.toInt()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // i takes the values 1 and 2 for the two cuts; a view 900px wide gets lines at x 300 and x
        // 600.
        for (i in 1..2) {
            val x = width * i / 3
            val y = height * i / 3
            canvas?.drawLine(x, 0f, x, height, paint)
            canvas?.drawLine(0f, y, width, y, paint)
        }
    }
}
