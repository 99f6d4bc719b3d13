/*
 * Draws a fixed 296.dp by 268.dp white tile: a picture across the top, a title under it, and a
 * grey caption followed by a blue count on one line beneath. Only the picture gets explicit layout
 * params; the other children keep the default wrap-content params from addView. onLayout stacks
 * the children from the picture's bottom edge downward, each 14.dp below the one above.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView10 constructor(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

    val picture by lazy { AppCompatImageView(context) }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)

        }
    }

    private val watch by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(0xFF999999.toInt())
            text = "已观看次数："
        }
    }

    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(0xFF296CD6.toInt())

        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(picture)
        addView(title)
        addView(watch)
        addView(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores both measure specs, so the tile is the same size wherever it is placed.
        setMeasuredDimension(296.dp, 268.dp)

        picture.setLayoutParams(296.dp, 170.dp)
        // Children are measured against the specs passed in, not against the fixed tile size set
        // above.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        picture.apply {
            val bottom = measuredHeight
            val right = measuredWidth
            layout(0, 0, right, bottom)
        }

        title.apply {
            val top = picture.bottom + 14.dp
            val bottom = top + measuredHeight
            val right = measuredWidth
            layout(0, top, right, bottom)
        }

        watch.apply {
            val top = title.bottom + 14.dp
            val bottom = top + measuredHeight
            val right = measuredWidth
            layout(0, top, right, bottom)
        }

        count.apply {
            // Centres count vertically on the watch row and starts it right at watch's right edge,
            // so the number reads as a continuation of the caption.
            val top = watch.top + (watch.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = watch.right
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
