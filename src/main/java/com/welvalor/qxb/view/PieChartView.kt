/*
 * Draws a ring chart of four shares as coloured arcs with a thick stroke. setContent turns counts
 * into sweep angles stored in content, then invalidates. onDraw then draws the arcs clockwise from
 * the top, pairing each colour with the content entry at the same index. When sum is zero, a full
 * grey ring is drawn instead.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

/**
 * 饼图
 */
class PieChartView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 40f.dp
        }
    }

    /**
     * A value of zero makes onDraw show the empty grey ring. setContent sets it from the sum of
     * all counts.
     */
    var sum = 0

    private var border = 20f.dp

    private val rect = RectF()

    private val color = intArrayOf(
        Color.RED,
        0xFFFF9000.toInt(),
        0xFF00BAFF.toInt(),
        0xFF24FF00.toInt()
    )

    /**
     * These are sweep angles in degrees, index-aligned with color. They total 360 after setContent
     * runs.
     */
    private val content = floatArrayOf(0f, 0f, 0f, 0f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is always 186dp square, ignoring the measure specs. The 20dp inset is half the
        // 40dp stroke, so the ring's outer edge touches the view bounds.
        setMeasuredDimension(186.dp, 186.dp)

        rect.top = border
        rect.bottom = measuredHeight - border
        rect.left = border
        rect.right = measuredWidth - border
    }

    override fun onDraw(canvas: Canvas?) {
        if (sum == 0) {
            paint.color = Color.LTGRAY
            canvas?.drawArc(rect, -90f, 360f, false, paint)
            return
        }

        var index = 0
        var offset = -90f
        color.forEach {
            paint.color = it
            val sweepAngle = content[index]
            canvas?.drawArc(rect, offset, sweepAngle, false, paint)
            offset += sweepAngle
            index++
        }
    }

    fun setContent(contents: ArrayList<Int>) {
        sum = contents.sum()

        // 占比
        val rate = 360f / sum
        this@PieChartView.content[0] = contents[0] * rate
        this@PieChartView.content[1] = contents[1] * rate
        this@PieChartView.content[2] = contents[2] * rate
        // The fourth slice takes the remainder, so the angles always total 360 despite float
        // rounding. Because sum covers every element, this slice also absorbs any entries beyond
        // index 3. The list needs at least three elements.
        this@PieChartView.content[3] = 360f - this@PieChartView.content[0] - this@PieChartView.content[1] - this@PieChartView.content[2]
        invalidate()
    }

}
