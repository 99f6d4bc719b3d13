/*
 * An image view that sizes its width from its drawable's aspect ratio, at the height its parent
 * gives it.
 */
package com.welvalor.wrongbook.main.guide.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class ImageView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        drawable?.let {
            val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            // Width is the height times the drawable's width-to-height ratio, rounded up: height
            // 600 with a 300x200 drawable gives 900.
            val width = ceil(height.toFloat() * it.intrinsicWidth / it.intrinsicHeight).toInt()
            setMeasuredDimension(width, height)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
