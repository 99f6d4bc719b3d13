package com.evrorel.drawable

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * The bitmap cut to a circle centred in the bounds, as wide as their shorter side.
 */
class CirclePictureDrawable(bitmap: Bitmap) : ShapePictureDrawable(bitmap) {
    override fun draw(canvas: Canvas) {
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
    }
}
