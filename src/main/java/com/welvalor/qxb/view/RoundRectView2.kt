/*
 * Draws one rounded rectangle in a fixed opaque color across its full measured bounds. The radius
 * for both corner axes starts at 4 dp.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.dp

class RoundRectView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {

    val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xff296cd6.toInt()
        }
    }

    /**
     * Changing this does not call invalidate itself. The new corners appear on the next draw.
     */
    var radius: Float = 4f.dp

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radius, radius, paint)
    }

}
