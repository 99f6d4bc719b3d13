/*
 * Measures an image view so that, once it has a drawable, it takes the width its parent's spec
 * allows. Without a drawable it measures like a plain AppCompatImageView.
 */
package com.welvalor.wrongbook.recommend.ai.look.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.getDp
import kotlin.math.ceil

class ImageView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            // getDefaultSize returns the spec's size for EXACTLY and AT_MOST specs, and the
            // suggested minimum width only for an UNSPECIFIED spec.
            val width = getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            )
            var height = ceil(width.toFloat() * drawable.minimumHeight / drawable.intrinsicWidth).toInt()
            if (height > getDp(174)) {
                height = getDp(174)
            }
            // The measured height is always 174dp, whatever the drawable's ratio
            setMeasuredDimension(width, getDp(174))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
