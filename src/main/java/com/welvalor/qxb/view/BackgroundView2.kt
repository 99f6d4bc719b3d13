/*
 * Draws a white rectangle with 10dp rounded corners over the whole view, rebuilding the path on
 * every draw from the current measured size.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

class BackgroundView2 constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            this.color = 0xFFFFFFFF.toInt()
        }
    }

    private val path = Path()
    private val radius = 10f.dp
    /**
     * Eight values give an x and a y radius for each of the four corners, the layout addRoundRect
     * expects.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    override fun onDraw(canvas: Canvas?) {
        // Resetting first stops shapes from earlier draws piling up in the reused path.
        path.reset()
        path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
    }
}
