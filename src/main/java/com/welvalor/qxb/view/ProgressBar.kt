package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A download bar: a grey rounded track and a blue part as long as progress percent of it.
 */
open class ProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Percent, 0 to 100; values outside are drawn as the nearer end.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    protected val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFE5E5E5.toInt()
        }
    }

    protected val foregroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFF296CD6.toInt()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val radius = height / 2
        canvas?.drawRoundRect(0f, 0f, width, height, radius, radius, backgroundPaint)
        val right = width * progress.coerceIn(0, 100) / 100f
        canvas?.drawRoundRect(0f, 0f, right, height, radius, radius, foregroundPaint)
    }
}
