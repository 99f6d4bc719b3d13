/*
 * Fills its whole measured area with one anti-aliased rounded rectangle in a single paint color.
 * The corner radius defaults to 4 dp.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.getDp

class RoundRectView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val paint by lazy {
        val view = Paint()
        view.isAntiAlias = true
        view.isDither = true
        view.color = -14062378
        view
    }
    var radius = getDp(4F)

    /**
     * paint and radius are read on each draw. A change shows only after the view is next redrawn.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        canvas.drawRoundRect(0F, 0F, w, h, radius, radius, paint)
    }

}
