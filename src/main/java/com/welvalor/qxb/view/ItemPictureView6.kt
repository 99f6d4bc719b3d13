/*
 * Draws a white card that shows a caption, a main picture and up to two further pictures in one
 * column, ending in a thin grey divider. onMeasure derives every child width from the card width
 * and adds fixed gaps to the children's heights. onLayout reuses those measured sizes to place
 * each child from the top down. picture2 and picture3 begin GONE and count only when visible,
 * checked the same way in both passes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemPictureView6 : ViewGroup {

    /**
     * The children are created lazily here on first access and added in this order.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.rgb(41, 108, 214))
            text = "原图"
        }
    }

    /**
     * Both passes use this picture without a visibility check.
     */
    val picture by lazy {
        MyImageView6(context)
    }

    val picture2 by lazy {
        MyImageView6(context).apply {
            visibility = View.GONE
        }
    }

    val picture3 by lazy {
        MyImageView6(context).apply {
            visibility = View.GONE
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(Color.rgb(243, 243, 243))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width is taken from the parent; the height is built up from the children.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        line.setLayoutParams(width, 12.dp)
        val inWidth = width - 46.dp - 46.dp
        // With 46dp off each side, a 400dp-wide card gives the picture 308dp.
        picture.setLayoutParams(inWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            // Margins of 40dp here instead of 46dp make each extra picture 12dp wider than
            // picture.
            val inWidth2 = width - 40.dp - 40.dp
            picture2.setLayoutParams(inWidth2, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            val inWidth3 = width - 40.dp - 40.dp
            picture3.setLayoutParams(inWidth3, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // For a 40dp title and a 250dp picture the sum is 18 + 40 + 18 + 250 + 30 = 356dp, and
        // each visible extra picture adds 10dp plus its own height.
        var height = 18.dp + title.measuredHeight + 18.dp + picture.measuredHeight + 30.dp
        if (picture2.visibility == View.VISIBLE) {
            height += 10.dp + picture2.measuredHeight
        }
        if (picture3.visibility == View.VISIBLE) {
            height += 10.dp + picture3.measuredHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 18.dp
        var bottom = top + title.measuredHeight
        var left = 46.dp
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        top = title.bottom + 18.dp
        bottom = top + picture.measuredHeight
        // This centres picture horizontally. With its 46dp margins, its left edge lands at 46dp,
        // level with the title.
        left = (measuredWidth - picture.measuredWidth) / 2
        right = left + picture.measuredWidth
        picture.layout(left, top, right, bottom)
        if (picture2.visibility == View.VISIBLE) {
            top = picture.bottom + 10.dp
            bottom = top + picture2.measuredHeight
            left = 40.dp
            right = left + picture2.measuredWidth
            picture2.layout(left, top, right, bottom)
        }
        if (picture3.visibility == View.VISIBLE) {
            // Stacked under the lowest picture laid out above it (picture2 if visible, else picture).
            top = bottom + 10.dp
            bottom = top + picture3.measuredHeight
            left = 40.dp
            right = left + picture3.measuredWidth
            picture3.layout(left, top, right, bottom)
        }
        // The divider is placed from the card's bottom up rather than after the last picture, so
        // it fills 12dp of the 30dp bottom padding.
        bottom = measuredHeight
        top = bottom - line.measuredHeight
        left = 0
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)
    }
}
