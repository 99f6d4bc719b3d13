/*
 * Draws one tutorial card at a fixed size: an image on top, a title below it, then a fixed label
 * with the count text to its right. The children are lazy, but init adds all four, so each exists
 * from construction. onMeasure sets the card and image sizes before measuring the children.
 * onLayout then stacks them from the top, each starting at the left edge, with 14.dp gaps.
 */
package com.welvalor.wrongbook.mine.tutorial.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
        context: Context,
        attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val picture: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context)
                .apply {
                    // The pixel unit applies the dp-derived value directly, so the user's font
                    // size setting does not scale it again.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                    setTextColor(Color.BLACK)
                }
    }

    private val watch: AppCompatTextView by lazy {
        AppCompatTextView(context)
                .apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
                    setTextColor(0xFF999999.toInt())
                    text = "已观看次数："
                }
    }

    val count: AppCompatTextView by lazy {
        AppCompatTextView(context)
                .apply {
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
        // The card's size is fixed, and the incoming specs only reach the children.
        setMeasuredDimension(296.dp, 268.dp)
        // Must come before measureChildren, which reads these params to size the image; the text
        // views keep their default params and wrap their text.
        picture.setLayoutParams(296.dp, 170.dp)
        measureChildren(
                widthMeasureSpec,
                heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0
        var right = left + picture.measuredWidth
        var bottom = top + picture.measuredHeight
        picture.layout(
                left,
                top,
                right,
                bottom
        )

        left = 0
        top = picture.bottom + 14.dp
        right = left + title.measuredWidth
        bottom = top + title.measuredHeight
        title.layout(
                left,
                top,
                right,
                bottom
        )

        left = 0
        top = title.bottom + 14.dp
        right = left + watch.measuredWidth
        bottom = top + watch.measuredHeight
        watch.layout(
                left,
                top,
                right,
                bottom
        )

        // count sits right of watch, vertically centered on it
        left = watch.right
        // E.g. if watch is 24 px tall and count is 30 px tall, top = watch.top - 3, so the taller
        // count extends 3 px above and 3 px below the label.
        top = watch.top + (watch.measuredHeight - count.measuredHeight) / 2
        right = left + count.measuredWidth
        bottom = top + count.measuredHeight
        count.layout(
                left,
                top,
                right,
                bottom
        )
    }

}
