package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

/**
 * 虚线控件
 */
class DottedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var selfHeight = 0
    private var selfWidth = 0

    private val dottedLinePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 1f.dp
            // The dash pattern is 1 dp drawn, then 1 dp skipped, repeating along each line.
            pathEffect = DashPathEffect(floatArrayOf(1f.dp, 1f.dp), 0f)
            color = 0xFF333333.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The parent's measure specs are ignored, so this size holds whatever layout params are
        // set.
        selfWidth = 168.dp
        selfHeight = 300.dp

        setMeasuredDimension(selfWidth, selfHeight)
    }

    override fun onDraw(canvas: Canvas?) {

        var y = 0f
        // The lines fall at 26, 52, up to 234 dp, all inside the 300 dp height.
        repeat(9) {
            y += 26f.dp
            canvas?.drawLine(0f, y, selfWidth.toFloat(), y, dottedLinePaint)
        }

        super.dispatchDraw(canvas)
    }
}
