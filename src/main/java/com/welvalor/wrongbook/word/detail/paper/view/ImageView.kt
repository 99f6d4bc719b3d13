/*
 * A custom image view that, given a drawable, takes its width from the parent's measure spec and
 * reports a fixed getDp(174) height; with no drawable it measures like a plain AppCompatImageView.
 */
package com.welvalor.wrongbook.word.detail.paper.view

import android.content.Context
import android.util.AttributeSet
import com.evrorel.display.extension.getDp
import kotlin.math.ceil

class ImageView(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    init {
        // MATRIX draws the drawable through the image matrix instead of scaling it to fit the
        // view's bounds.
        scaleType = ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val drawable = drawable
        if (drawable != null) {
            val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

            var height =
                ceil(width * drawable.minimumHeight.toFloat() / drawable.intrinsicWidth.toFloat()).toInt()

            if (height > getDp(174)) {
                height = getDp(174)
            }

            setMeasuredDimension(width, getDp(174))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
