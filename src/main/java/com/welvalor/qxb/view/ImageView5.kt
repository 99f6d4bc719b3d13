/*
 * Fits the drawable's aspect ratio inside both the width and height specs, shrinking whichever
 * side would overflow.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import kotlin.math.ceil

class ImageView5(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = getDrawable()
        if (drawable != null) {
            var w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            var h = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            val imageNaturalHeight =
                ceil(w * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth).toInt()
            // With a box of 400x300, a 400x400 drawable gives a natural height of 400 > 300, so w
            // becomes 300; a 400x200 drawable gives 200, so h drops to 200 and w stays 400.
            if (imageNaturalHeight > h) {
                w = ceil(h * drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight).toInt()
            } else {
                h = imageNaturalHeight
            }
            setMeasuredDimension(w, h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
