/*
 * Draws a circular progress ring with a centred percentage label. refresh turns count/sum into a
 * sweep angle and text, then invalidates. onDraw strokes a background circle, then an arc from the
 * top going clockwise, then the label. onMeasure takes the full spec sizes and recomputes the
 * centre, the text baseline and the arc rectangle, so drawing depends on measurement having
 * happened first.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.evrorel.display.extension.getDp
import java.text.NumberFormat

class ProgressView2(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * 背景画笔
     */
    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFD9E9FF.toInt()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = getDp(4f)
        }
    }

    /**
     * 前景画笔
     */
    private val foregroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFF055FFD.toInt()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = getDp(4f)
        }
    }

    /**
     * 文字画笔
     */
    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFF055FFD.toInt()
            textAlign = Paint.Align.CENTER
            textSize = getDp(21f)
        }
    }

    private var sweepAngle = 0f

    private var cx = 0f
    private var cy = 0f

    private var baseline = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes are used whatever the mode, so wrap_content takes the full size the
        // parent offers.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
        cx = measuredWidth / 2f
        cy = measuredHeight / 2f
        textPaint.fontMetrics?.apply {
            // This centres the text box vertically on cy. For example, top -20 and bottom 5 give
            // 25/2 - 5 = 7.5, so the baseline is cy + 7.5.
            baseline = cy + (bottom - top) / 2f - bottom
        }


        rect.apply {
            // The inset equals half of the 4dp stroke, so the arc's stroke stays inside the view
            // bounds.
            left = border
            top = border
            right = measuredWidth - border
            bottom = measuredHeight - border
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The circle radius is a fixed 42dp while the arc follows the view size, so the two line
        // up only in a view about 88dp square.
        canvas?.drawCircle(cx, cy, getDp(42f), backgroundPaint)

        canvas?.drawArc(rect, startAngle, sweepAngle, false, foregroundPaint)

        canvas?.drawText(content, cx, baseline, textPaint)
    }

    private val rect = RectF()
    private val border = getDp(2f)
    private val startAngle = -90f
    private var content = ""

    fun refresh(count: Float, sum: Float) {
        when {
            // A zero sum leaves no arc and an empty label.
            sum == 0f -> {
                sweepAngle = 0f
                content = ""
            }
            else -> {
                // For example, count 1 with sum 4 gives 90 degrees and "25%", and count 1 with sum
                // 3 gives "33.33%", since at most two decimals are kept.
                sweepAngle = count / sum * 360
                val numberFormat = NumberFormat.getInstance()
                numberFormat.maximumFractionDigits = 2
                numberFormat.minimumFractionDigits = 0
                content = "${numberFormat.format(count / sum * 1.0 * 100)}%"
            }
        }
        invalidate() // 告诉view是脏 系统就会帮我们找机会onDraw重新绘制
    }
}
