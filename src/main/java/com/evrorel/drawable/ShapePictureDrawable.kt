package com.evrorel.drawable

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Shader

/**
 * Paints a bitmap scaled to cover the bounds and centred (the overflow cut off), through the
 * shape that a subclass draws with [paint]. Its intrinsic size is the bitmap's.
 */
abstract class ShapePictureDrawable(private val bitmap: Bitmap) : PaintedDrawable(Color.BLACK) {
    private val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    private val matrix = Matrix()

    init {
        paint.isFilterBitmap = true
        paint.shader = shader
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val scale = maxOf(bounds.width() / bitmap.width.toFloat(), bounds.height() / bitmap.height.toFloat())
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            bounds.left + (bounds.width() - bitmap.width * scale) / 2f,
            bounds.top + (bounds.height() - bitmap.height * scale) / 2f
        )
        shader.setLocalMatrix(matrix)
    }

    override fun getIntrinsicWidth() = bitmap.width

    override fun getIntrinsicHeight() = bitmap.height
}
