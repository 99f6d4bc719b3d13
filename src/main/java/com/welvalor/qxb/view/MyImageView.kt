/*
 * Image view whose height follows its drawable's aspect ratio at the width given by the parent's
 * spec.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class MyImageView(context: Context, attrs: AttributeSet? = null): AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // E.g. width 692 with a 1380x460 drawable gives ceil(692*460/1380) = ceil(230.67) =
            // 231.
            val height = ceil(width * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth).toInt()
            setMeasuredDimension(width, height)
        } else {
            // With no drawable, the standard ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
