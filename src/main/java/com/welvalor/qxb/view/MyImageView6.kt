/*
 * Measures an image view to the available width, with a height that follows the drawable's
 * proportions. Heights over 720dp are capped, and the width is then recomputed so the drawable
 * keeps its aspect ratio.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp
import kotlin.math.ceil

class MyImageView6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            var w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // With a 1080px width, intrinsic width 500 and minimum height 1000, the height becomes
            // ceil(1080*1000/500) = 2160.
            var h = ceil(w.toFloat() * d.minimumHeight / d.intrinsicWidth).toInt()
            if (h > 720.dp) {
                h = 720.dp
                // The width is scaled down to match the capped height, rounded up.
                w = ceil(h.toFloat() * d.intrinsicWidth / d.intrinsicHeight).toInt()
            }
            setMeasuredDimension(w, h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
