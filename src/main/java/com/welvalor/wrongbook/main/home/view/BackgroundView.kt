/*
 * Draws a white rounded rectangle that fills the view. The path is rebuilt from the measured size
 * on each draw, so it follows any resize.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

class BackgroundView(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    private val path: Path = Path()

    /** 矩形框的4角 */
    private val radius = 10f.dp
    /**
     * Path.addRoundRect takes one x,y radius pair per corner, so all four corners get the same
     * 10dp rounding.
     */
    private val radii = floatArrayOf(
        radius, radius,
        radius, radius,
        radius, radius,
        radius, radius
    )

    override fun onDraw(canvas: Canvas?) {
        // Without the reset, each draw would add another rectangle to the path.
        path.reset()
        path.addRoundRect(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            radii,
            Path.Direction.CW
        )

        canvas?.drawPath(path, paint)
    }
}
