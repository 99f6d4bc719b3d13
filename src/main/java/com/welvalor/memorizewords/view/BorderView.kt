package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 带边框的圆角背景View(输入框的底框)
 */
class BorderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    val backgroundBorderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private var border = 0f
    private var radii = 0f
    private val rect = RectF()

    /**
     * 边框内缩距离
     */
    fun setBorder(border: Float) {
        this.border = border
        invalidate()
    }

    /**
     * 圆角半径
     */
    fun setRadii(radius: Float) {
        radii = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(border, border, width - border, height - border)
        canvas.drawRoundRect(rect, radii, radii, backgroundPaint)
        if (backgroundBorderPaint.strokeWidth > 0) canvas.drawRoundRect(rect, radii, radii, backgroundBorderPaint)
    }
}
