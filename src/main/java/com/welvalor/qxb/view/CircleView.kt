/*
 * Draws a filled circle whose radius is half the measured width, centred at (radius, radius), so
 * it fits a square view; callers style it through the public paint, which keeps Paint's default
 * colour until changed.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class CircleView constructor(context: Context, attrs: android.util.AttributeSet? = null) : View(context, attrs) {
    var radius = 0f
    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        radius = measuredWidth / 2f
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            drawCircle(radius, radius, radius, paint)
        }
    }
}
