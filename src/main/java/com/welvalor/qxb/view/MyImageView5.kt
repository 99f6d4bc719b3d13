/*
 * Measures an image view to the width its parent allows and a fixed 174dp height when a drawable
 * is set. With no drawable it falls back to the standard image view measurement.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp
import kotlin.math.ceil

class MyImageView5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            // For AT_MOST and EXACTLY specs this is the spec's size; for UNSPECIFIED it is the
            // suggested minimum width.
            val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            var h = ceil(w.toFloat() * d.minimumHeight / d.intrinsicWidth).toInt()
            if (h > 174.dp) h = 174.dp
            setMeasuredDimension(w, 174.dp)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
