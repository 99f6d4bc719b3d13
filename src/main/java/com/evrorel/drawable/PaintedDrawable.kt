package com.evrorel.drawable

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A shape that a subclass draws with [paint], filled with [color]. An alpha set on the drawable
 * scales the colour's own alpha.
 */
abstract class PaintedDrawable(color: Int) : Drawable() {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
    }
    private val colorAlpha = paint.alpha

    override fun setAlpha(alpha: Int) {
        paint.alpha = colorAlpha * alpha / 255
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
