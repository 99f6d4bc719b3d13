/*
 * Image view that draws its drawable through the image matrix and, whenever a drawable is set,
 * measures to the spec's width with a fixed 174dp height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.getDp
import kotlin.math.ceil

class MyImageView2(context: Context, attrs: AttributeSet? = null): AppCompatImageView(context, attrs) {

    init {
        // MATRIX draws through the image matrix, which is identity unless one is set, so the image
        // is neither scaled nor centred to fit.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val h = ceil(w * drawable.minimumHeight.toFloat() / drawable.intrinsicWidth).toInt()
            val height = if (h > getDp(174)) getDp(174) else h
            // The height passed is always 174dp whatever the drawable's proportions, so a taller
            // image is cut off at the bottom and a shorter one leaves empty space.
            setMeasuredDimension(w, getDp(174))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
