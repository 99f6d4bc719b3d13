package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.getDp

/**
 * The ring of the answer report: the green arc is the share of right answers, and the centre shows
 * "right/total".
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var right = 0f
    private var total = 0

    private val ringWidth = getDp(24f)

    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            color = 0xFFE9E9E9.toInt()
        }
    }

    private val foregroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            strokeCap = Paint.Cap.ROUND
            color = 0xFF0AC235.toInt()
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            textSize = getDp(48f)
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
            color = 0xFF000000.toInt()
        }
    }

    /**
     * Fixed 220dp square, whatever the parent allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDp(220), getDp(220))
    }

    /**
     * A total of 0 or less draws no arc; more right answers than total draws a full ring.
     */
    fun refresh(right: Float, total: Int) {
        this.right = right
        this.total = total
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        val size = measuredWidth.toFloat()
        canvas?.drawArc(half, half, size - half, size - half, 0f, 360f, false, backgroundPaint)
        if (total > 0 && right > 0) {
            val sweep = 360f * (right / total).coerceAtMost(1f)
            // Starts at twelve o'clock and runs clockwise.
            canvas?.drawArc(half, half, size - half, size - half, -90f, sweep, false, foregroundPaint)
        }
        val baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas?.drawText("${right.toInt()}/$total", size / 2, baseline, textPaint)
    }
}
