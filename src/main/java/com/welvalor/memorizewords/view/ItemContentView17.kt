/*
 * Lays out a fixed-size card with a picture across the top, a title below it, and a line holding a
 * static label followed by a count. The card always measures 296 × 268dp whatever the parent asks.
 * onLayout stacks the children from the left edge, placing each one from the bounds of the child
 * laid out just before it, so the order of the layout steps matters.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/** 带观看次数的图片列表项 */
class ItemContentView17(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy { AppCompatImageView(context).apply {
        if(isInEditMode) {
            setImageResource(R.drawable.bg_rectangle_hole_yellow)
        } }
    }
    val title by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        if(isInEditMode) text = "Title"
    } }
    private val watch by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
        setTextColor(0xff999999.toInt())
        text = "已观看次数："
    } }
    val count by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
        setTextColor(0xff296cd6.toInt())
        if(isInEditMode) text = "999"
    } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(picture)
        addView(title)
        addView(watch)
        addView(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are ignored, so the card is 296 × 268dp in any parent.
        setMeasuredDimension(296.dp, 268.dp)
        picture.setLayoutParams(296.dp, 170.dp)

        // Children other than picture keep the wrap-content params addView gave them and measure
        // to their content.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        picture.run {
            val top = 0
            val bottom = top + measuredHeight
            val right = 0 + measuredWidth
            layout(0, top, right, bottom)
        }
        title.run {
            // The title's top is the 170dp picture height plus a 14dp gap, which is 184dp; watch
            // then starts 14dp below the title's bottom.
            val top = picture.bottom+ 14.dp

            val bottom = top + measuredHeight
            val right = 0 + measuredWidth
            layout(0, top, right, bottom)
        }
        watch.run {
            val top = title.bottom+ 14.dp
            val bottom = top + measuredHeight
            val right = 0 + measuredWidth
            layout(0, top, right, bottom)
        }
        count.run {
            // count is centred on watch's line and begins exactly at watch's right edge, so the
            // number follows the label with no gap; watch must already be laid out.
            var top = watch.top+(watch.measuredHeight-measuredHeight)/2
            val bottom = top + measuredHeight
            val right = watch.right + measuredWidth
            layout(watch.right, top, right, bottom)
        }
    }
}
