/*
 * Measures an image view whose height follows the drawable's proportions at the width the parent
 * allows, and shrinks both sides when the result is too tall. With no drawable it falls back to
 * the standard measurement.
 */
package com.welvalor.wrongbook.word.correcting.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.getDp
import kotlin.math.ceil

class ImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    // Scales the height to the drawable's aspect ratio, capped at 720dp
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            var width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // With width 1000, intrinsicWidth 500 and minimumHeight 400, height is ceil(400 * 1000
            // / 500) = 800.
            var height =
                ceil((drawable.minimumHeight.toFloat() * width / drawable.intrinsicWidth).toDouble()).toInt()
            if (height > 720.getDp()) {
                height = 720.getDp()
                width =
                    ceil((height.toFloat() * drawable.intrinsicWidth / drawable.intrinsicHeight).toDouble()).toInt()
            }
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
