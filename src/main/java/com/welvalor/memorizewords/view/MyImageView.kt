/*
 * Derives an image view's height from the width its parent allows, scaled by the drawable's
 * intrinsic aspect ratio and rounded up. Without a drawable it measures normally.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class MyImageView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            // getDefaultSize takes the spec's size under EXACTLY or AT_MOST. Example: width 692
            // and a 346×200 drawable give 692 × 200 / 346 = 400, and ceil keeps any fraction from
            // shrinking the height.
            val measureWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

            // keep the drawable's aspect ratio
            val height = measureWidth.toFloat() * drawable.intrinsicHeight / drawable.intrinsicWidth
            val measureHeight = ceil(height.toDouble()).toInt()
            setMeasuredDimension(measureWidth, measureHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
