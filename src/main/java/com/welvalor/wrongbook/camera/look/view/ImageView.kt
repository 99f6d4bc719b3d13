/*
 * Measures an image view whose width comes from the parent and whose height follows the drawable's
 * aspect ratio, unless the height is fixed exactly.
 */
package com.welvalor.wrongbook.camera.look.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ImageView constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        drawable?.let { drawable ->
            val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val height = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
                View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
                // A 400x200 drawable at width 300 gives ceil(300 * 200 / 400) = 150; the 1F keeps
                // the division fractional before rounding up.
                View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED -> Math.ceil((width * 1F * drawable.intrinsicHeight / drawable.intrinsicWidth).toDouble()).toInt()
                else -> 0
            }
            setMeasuredDimension(width, height)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
