/*
 * Sizes an image view from its drawable: the width comes from the parent's width spec, the height
 * follows the image's proportions, and both shrink together when the height passes the cap.
 */
package com.welvalor.wrongbook.camera.title.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.getDp
import kotlin.math.ceil

class ImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    // Keeps the drawable's aspect ratio and caps the height at 380dp
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable == null) {
            // With no drawable there is no ratio to keep, so the standard measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            var width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // The height scales with the width, and heightMeasureSpec is not consulted here; for
            // example, a 1000x2000 drawable at width 540 gives ceil(2000*540/1000) = 1080.
            var height = ceil(drawable.intrinsicHeight * width.toFloat() / drawable.intrinsicWidth).toInt()
            val maxHeight = getDp(380)
            if (height > maxHeight) {
                height = maxHeight
                // The width is recomputed from the capped height so the ratio still holds; with a
                // cap of 760 the example above gets width ceil(1000*760/2000) = 380.
                width = ceil(drawable.intrinsicWidth * height.toFloat() / drawable.intrinsicHeight).toInt()
            }
            setMeasuredDimension(width, height)
        }
    }
}
