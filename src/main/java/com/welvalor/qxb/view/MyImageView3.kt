/*
 * Measures an image view to the width its parent allows and a fixed 174dp height whenever a
 * drawable is set. Without a drawable it measures like a plain image view.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp
import kotlin.math.ceil

class MyImageView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            // getDefaultSize returns the spec's size for AT_MOST and EXACTLY, and the suggested
            // minimum width for UNSPECIFIED.
            val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            var h = ceil(w.toFloat() * d.minimumHeight / d.intrinsicWidth).toInt()
            if (h > 174.dp) h = 174.dp
            // the height is always fixed at 174dp
            setMeasuredDimension(w, 174.dp)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
