/*
 * Text view that can fill a rounded-rectangle path behind its text with backgroundPaint and can
 * cap its measured width. Setting any radii enables that fill.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }
    private var radiiArray: FloatArray? = null

    /**
     * One radius for every corner; reads the top-left x radius, 0 before any is set.
     */
    var radii: Float
        get() = radiiArray?.get(0) ?: 0f
        /**
         * The JVM name keeps this setter from clashing with setRadii(Float), which has the same
         * signature.
         */
        @JvmName("setRadiiValue") set(value) = setRadii(value)
    private val path = Path()
    var maxMeasuredWidth = 0

    fun setRadii(radius: Float) {
        radiiArray = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        invalidate()
    }

    fun setRadii(radius: FloatArray) {
        // The caller's array is stored as is, and Path.addRoundRect reads eight values from it, as
        // x/y pairs per corner.
        radiiArray = radius
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A cap of 0 means no limit. A 300 px measurement with a 200 px cap becomes 200 px, and
        // the height stays unchanged.
        if (maxMeasuredWidth > 0 && measuredWidth > maxMeasuredWidth) {
            setMeasuredDimension(maxMeasuredWidth, measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // The fill is drawn before super.onDraw, so the text appears on top of it.
        radiiArray?.let {
            path.reset()
            path.addRoundRect(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat(), it, Path.Direction.CW)
            canvas?.drawPath(path, backgroundPaint)
        }
        super.onDraw(canvas)
    }
}
