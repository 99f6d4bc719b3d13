/*
 * Takes its height from the height spec and derives the width from the drawable's aspect ratio,
 * ignoring the width spec.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import kotlin.math.ceil

class ImageView3(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = getDrawable()
        if (drawable != null) {
            val h = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            // Example: a height of 300 with a 200x100 drawable gives w = ceil(300*200/100) = 600,
            // which can exceed the parent's width.
            val w = ceil(h * drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight).toInt()
            setMeasuredDimension(w, h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
