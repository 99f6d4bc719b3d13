/*
 * Draws its drawable through a MATRIX scale type. When a drawable is set, it measures to the width
 * its parent provides and a fixed 174dp height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp
import kotlin.math.ceil

class MyImageView9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    init {
        // MATRIX draws the drawable at its own size from the top-left corner unless an image
        // matrix is supplied.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            var h = ceil(w.toFloat() * d.minimumHeight / d.intrinsicWidth).toInt()
            h = 174.dp
            setMeasuredDimension(w, h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
