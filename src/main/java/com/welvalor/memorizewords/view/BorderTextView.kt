package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 带边框的圆角TextView: 先画填充(backgroundPaint), 再画边框(backgroundBorderPaint), 最后画文字
 */
open class BorderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * 背景画笔
     */
    val backgroundPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
    }

    /**
     * 边框画笔, 宽度由strokeWidth决定
     */
    val backgroundBorderPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
    }

    /**
     * 边框内缩距离, 一般为边框宽度的一半, 让边框完整画在控件内
     */
    var border = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 圆角半径
     */
    var radii = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        rect.set(border, border, width - border, height - border)
        canvas.drawRoundRect(rect, radii, radii, backgroundPaint)
        if (backgroundBorderPaint.strokeWidth > 0) canvas.drawRoundRect(rect, radii, radii, backgroundBorderPaint)
        super.onDraw(canvas)
    }
}
