package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 下载进度条: progress 0~100, 圆头横条
 */
open class ProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFFD9E9FF.toInt()
    }

    private val foregroundPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFF055FFD.toInt()
    }

    /**
     * 进度, 超出0~100时取边界值
     */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)
        rect.right = width * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, foregroundPaint)
    }
}
