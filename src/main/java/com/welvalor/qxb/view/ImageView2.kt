/*
 * Sizes an image to the available width while keeping the drawable's aspect ratio, and caps the
 * height at 720.dp by shrinking the width to match.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import com.evrorel.display.extension.dp
import kotlin.math.ceil

class ImageView2(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = getDrawable()
        if (drawable != null) {
            // With an unspecified width spec, getDefaultSize returns the suggested minimum width
            // instead of the spec size.
            var w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            var h = ceil(w * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth).toInt()
            // For example, if the cap comes to 720 px and the drawable is 100x400, a width of 400
            // gives h 1600, so h becomes 720 and w becomes ceil(720*100/400) = 180.
            if(h > 720.dp){
                h = 720.dp
                w = ceil(h * drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight).toInt()
            }
            setMeasuredDimension(w, h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
