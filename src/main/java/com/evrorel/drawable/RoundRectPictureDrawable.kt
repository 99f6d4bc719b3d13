package com.evrorel.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

/**
 * The bitmap filling the bounds, its corners rounded by [radius] pixels.
 */
class RoundRectPictureDrawable(bitmap: Bitmap, private val radius: Float) : ShapePictureDrawable(bitmap) {
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
