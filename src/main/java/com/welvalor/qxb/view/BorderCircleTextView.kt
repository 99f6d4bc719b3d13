package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet

/**
 * A BorderTextView whose corners are always half its shorter side, so on a square view the fill
 * and the outline are circles.
 */
open class BorderCircleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Radii larger than the inset rectangle allows are scaled down to fit it when the path is
        // built, so the border needs no subtracting here.
        setRadii(minOf(w, h) / 2f)
    }
}
