/*
 * Measures an image view so its height follows the drawable's proportions at the width it is
 * given. The height is capped at 380.dp, and the width then shrinks to keep the aspect ratio.
 * Without a drawable, the view measures as usual.
 */
package com.welvalor.qxb.problem.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp
import kotlin.math.ceil

class ImageView(context: Context, attrs: AttributeSet? = null): AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            var height = ceil((width * drawable.minimumHeight.toFloat()/drawable.intrinsicWidth).toDouble()).toInt()
            var newWidth: Int = width
            // Cap the height and scale the width to keep the aspect ratio
            if (height > 380.dp) {
                height = 380.dp
                // For a 200×400 drawable, the width becomes ceil(380.dp × 200 / 400), which is
                // 190.dp rounded up.
                newWidth = ceil((height * drawable.intrinsicWidth.toFloat()/drawable.intrinsicHeight).toDouble()).toInt()
            }
            setMeasuredDimension(newWidth,height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
