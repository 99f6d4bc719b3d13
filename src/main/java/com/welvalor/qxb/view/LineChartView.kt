package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.getDp

/**
 * The yearly chart: one point per month, joined by a line, the value above each point and the
 * month below the axis. Points are 100dp apart, so a long year scrolls in its HorizontalScrollView.
 * Set months and values (one each per month), then call init.
 */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var months = ArrayList<String>()
    var values = ArrayList<Float>()

    private val step = getDp(100f)
    private val chartHeight = getDp(200f)
    private val plotTop = getDp(40f)

    private val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = getDp(3f)
            color = 0xFF296CD6.toInt()
        }
    }

    private val pointPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFF296CD6.toInt()
        }
    }

    private val axisPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = getDp(1f)
            color = 0xFFE0E0E0.toInt()
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            textSize = getDp(20f)
            textAlign = Paint.Align.CENTER
            color = 0xFF666666.toInt()
        }
    }

    private val path = Path()

    /**
     * Takes the lists set before it and lays the chart out again.
     */
    fun init() {
        requestLayout()
        invalidate()
    }

    /**
     * Width is a step per month, at least the 494dp window; height is the plot, its top margin and
     * the month row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = maxOf(getDp(494), (step * months.size).toInt())
        setMeasuredDimension(width, (plotTop + chartHeight + getDp(50f)).toInt())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        val bottom = plotTop + chartHeight
        canvas.drawLine(0f, bottom, measuredWidth.toFloat(), bottom, axisPaint)
        val count = minOf(months.size, values.size)
        if (count == 0) return
        val max = values.take(count).maxOrNull()?.takeIf { it > 0f } ?: 1f
        path.reset()
        for (i in 0 until count) {
            val x = step * i + step / 2
            val y = bottom - chartHeight * values[i] / max
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, linePaint)
        for (i in 0 until count) {
            val x = step * i + step / 2
            val y = bottom - chartHeight * values[i] / max
            canvas.drawCircle(x, y, getDp(6f), pointPaint)
            canvas.drawText(values[i].toInt().toString(), x, y - getDp(14f), textPaint)
            canvas.drawText(months[i], x, bottom + getDp(34f), textPaint)
        }
    }
}
