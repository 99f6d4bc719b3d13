/*
 * Shows a picture that fills the whole view, with an index label in the top-left corner and a
 * count label in the top-right, both 8.dp below the top. onMeasure takes the size offered by the
 * parent and then sizes the children from it. onLayout places the children using the sizes they
 * were measured to, so it depends on measure having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemPictureView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy { AppCompatImageView(context) }
    /**
     * The labels are built on first access, which is the addView call in init, so every child
     * exists before the first measure pass.
     */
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
    } }

    init {
        setBackgroundColor(-1)
        addView(picture)
        addView(index)
        addView(count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This must run first because it sets measuredWidth and measuredHeight, and the picture's
        // params below are built from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        picture.setLayoutParams(measuredWidth, measuredHeight)
        index.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dp)
        count.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        picture.layout(0, top, top + picture.measuredWidth, top + picture.measuredHeight)
        top += 8.dp
        index.layout(8.dp, top, 8.dp + index.measuredWidth, top + index.measuredHeight)
        // The right edge sits 8.dp in from the view's right side: with a width of 300, a count 60
        // wide and an 8.dp of 16, the count spans 224 to 284.
        count.layout(measuredWidth - 8.dp - count.measuredWidth, top, measuredWidth - 8.dp, top + count.measuredHeight)
    }
}
