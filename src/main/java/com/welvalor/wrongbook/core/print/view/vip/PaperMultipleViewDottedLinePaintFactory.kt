/*
 * A single shared object whose invoke still builds a new Paint each time, so changing one returned
 * Paint leaves the others unchanged.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.graphics.DashPathEffect
import android.graphics.Paint
import com.evrorel.display.extension.dp

internal object PaperMultipleViewDottedLinePaintFactory : () -> Paint {
    override fun invoke() = Paint().apply {
        isAntiAlias = true
        isDither = true

        style = Paint.Style.STROKE
        // Style STROKE uses this width, giving dark gray outlines 1f.dp thick.
        strokeWidth = 1f.dp

        // Each dash draws 5f.dp, then leaves a 2f.dp gap, repeating from phase 0.
        pathEffect = DashPathEffect(
            floatArrayOf(
                5f.dp,
                2f.dp
            ), 0f
        )
        color = 0xFF333333.toInt()
    }
}
