/*
 * Fills its whole measured area with a solid blue rounded rectangle, using radius for every
 * corner. The paint is public, so callers can change the fill.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

class RoundRectView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFF296CD6.toInt()
        }
    }
    var radius = 4f.dp

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radius, radius, paint)
        }
    }
}
