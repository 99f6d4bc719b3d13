package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text on a rounded rectangle, filled with backgroundPaint and outlined with
 * backgroundBorderPaint on a rectangle inset by the border, as BorderTextView draws it.
 */
class BorderEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0
        }
    }

    val backgroundBorderPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            color = 0
        }
    }

    private var border = 0f
    private var radius = 0f
    private val path = Path()

    fun setBorder(border: Float) {
        this.border = border
        invalidate()
    }

    fun setRadii(radius: Float) {
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(border, border, width - border, height - border, radius, radius, Path.Direction.CW)
        canvas?.drawPath(path, backgroundPaint)
        canvas?.drawPath(path, backgroundBorderPaint)
        // Drawn after the background so the text lies on top of it.
        super.onDraw(canvas)
    }
}
