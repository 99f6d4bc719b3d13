package com.evrorel.drawable

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

/**
 * A rectangle of one colour filling the bounds, its corners rounded. Radii come in the order of
 * Path.addRoundRect: x and y of top-left, top-right, bottom-right, bottom-left. Without radii the
 * corners are square.
 */
class RoundRectDrawable(color: Int) : PaintedDrawable(color) {
    private val path = Path()
    private val rect = RectF()
    private var radii = FloatArray(8)

    constructor(color: Int, radius: Float) : this(color) {
        setRadii(radius)
    }

    constructor(color: Int, radii: FloatArray) : this(color) {
        setRadii(radii)
    }

    constructor(
        color: Int,
        topLeftX: Float, topLeftY: Float, topRightX: Float, topRightY: Float,
        bottomRightX: Float, bottomRightY: Float, bottomLeftX: Float, bottomLeftY: Float
    ) : this(
        color,
        floatArrayOf(topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY)
    )

    fun setRadii(radius: Float) {
        setRadii(FloatArray(8) { radius })
    }

    fun setRadii(radii: FloatArray) {
        this.radii = radii
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
