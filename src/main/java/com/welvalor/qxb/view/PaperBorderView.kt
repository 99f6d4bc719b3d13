/*
 * Fills a caller-supplied path with a low-alpha blue in view coordinates. There is no border
 * stroke.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class PaperBorderView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0x1A296CD6
            style = Paint.Style.FILL
        }
    }
    /**
     * Replacing or editing the path does not redraw the view. It is drawn on the next onDraw.
     */
    var path = Path()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(path, paint)
    }
}
