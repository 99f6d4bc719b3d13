package com.evrorel.drawable

import android.graphics.Canvas

/**
 * A filled circle of one colour, centred in the bounds, as wide as their shorter side.
 */
class CircleDrawable(color: Int) : PaintedDrawable(color) {
    override fun draw(canvas: Canvas) {
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
    }
}
