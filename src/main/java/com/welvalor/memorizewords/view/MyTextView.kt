/*
 * Draws an optional rounded-rectangle background under the normal text and can cap the measured
 * width. setRadii stores eight corner radii and invalidates. onDraw builds a path from the
 * measured size, fills it with backgroundPaint, and only then lets the superclass draw the text on
 * top. onMeasure lets the superclass measure first and then narrows the width when a positive cap
 * is set.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 自定义圆角TextView
 */
class MyTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * 背景画笔
     */
    val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * A value of zero or less turns the width cap off.
     */
    var maxMeasuredWidth = 0

    /**
     * 圆角半径
     */
    internal var radii: FloatArray? = null

    /**
     * 外面调用设置圆角半径
     */
    fun setRadii(radius: Float) {
        // Path.addRoundRect reads four x/y pairs, one pair per corner, so the single radius is
        // repeated eight times.
        radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        invalidate()
    }

    /**
     * The array is kept as given, so addRoundRect needs at least eight values in it.
     */
    fun setRadii(radius: FloatArray) {
        radii = radius
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is clamped and the measured height is kept, so text that is cut by the
        // narrower width is not measured again.
        if (maxMeasuredWidth > 0 && measuredWidth > maxMeasuredWidth) {
            setMeasuredDimension(maxMeasuredWidth, measuredHeight)
        }
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas?) {
        // 先绘制圆角
        radii?.let {
            // The path is a shared field, so without reset each draw would add another rectangle
            // to it.
            path.reset()
            path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), it, Path.Direction.CW)
            canvas?.drawPath(path, backgroundPaint)
        }
        super.onDraw(canvas)
    }
}
