/*
 * Shows a picture across the full width with an index label at the top-left and a count label at
 * the top-right, which starts hidden. Unlike the other item views, its height is not taken from
 * the parent: the picture is measured with a wrapped height, and that height becomes the view's
 * own. Layout places the children using the sizes they were measured to.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemPictureView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy { MyImageView(context) }
    val index by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        setTextColor(-1)
        setPadding(12.dp, 0, 12.dp, 0)
        gravity = Gravity.CENTER
        background = RoundRectDrawable(0x99000000.toInt())
    } }
    val count by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        setTextColor(0xFF055FFD.toInt())
        setPadding(16.dp, 0, 16.dp, 0)
        gravity = Gravity.CENTER
        background = RoundRectDrawable(0xFFE8F1FF.toInt())
        // measureChildren skips GONE children, so the count label is measured only after its
        // visibility is changed.
        visibility = View.GONE
    } }

    init {
        setBackgroundColor(-1)
        addView(picture)
        addView(index)
        addView(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The width is fixed to the width the parent offers, and the height wraps, so the
        // picture's content decides how tall the row is.
        picture.setLayoutParams(width, LayoutParams.WRAP_CONTENT)
        index.setLayoutParams(LayoutParams.WRAP_CONTENT, 36.dp)
        count.setLayoutParams(LayoutParams.WRAP_CONTENT, 36.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height comes from the picture, not from heightMeasureSpec, so the parent's height
        // limit is ignored here.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            picture.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        picture.layout(0, top, top + picture.measuredWidth, top + picture.measuredHeight)
        top += 8.dp
        index.layout(8.dp, top, 8.dp + index.measuredWidth, top + index.measuredHeight)
        // The count label sits 16.dp from the top and 16.dp from the right: with a width of 300, a
        // count 60 wide and a 16.dp of 32, it spans 208 to 268.
        top += 8.dp
        count.layout(measuredWidth - 16.dp - count.measuredWidth, top, measuredWidth - 16.dp, top + count.measuredHeight)
    }
}
