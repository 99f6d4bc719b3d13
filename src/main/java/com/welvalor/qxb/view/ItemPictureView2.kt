/*
 * Shows a picture that fills the view, with a fixed 44.dp square index badge inset 18.dp from the
 * top-left corner. The view takes the size offered by its parent before sizing its children, and
 * layout uses the sizes they were measured to.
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
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.setLayoutParams

class ItemPictureView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy { AppCompatImageView(context) }
    val index by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(-1)
        gravity = Gravity.CENTER
        background = CircleDrawable(0xFF055FFD.toInt())
    } }

    init {
        setBackgroundColor(-1)
        addView(picture)
        addView(index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        picture.setLayoutParams(measuredWidth, measuredHeight)
        // An explicit size makes measureChildren give the badge an exact spec, so its measured
        // size stays 44.dp whatever its text.
        index.setLayoutParams(44.dp, 44.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        picture.layout(0, top, top + picture.measuredWidth, top + picture.measuredHeight)
        // The same 18.dp inset is used for the top and the left, so the badge's gap from both
        // edges is equal.
        top += 18.dp
        index.layout(18.dp, top, 18.dp + index.measuredWidth, top + index.measuredHeight)
    }
}
