/*
 * Shows a picture that fills the view, with a fixed 44.dp square index badge on a
 * RoundRectDrawable, inset 18.dp from the top-left corner. Measuring takes the parent's offered
 * size first and then sizes the children. Layout places them at the sizes they were measured to.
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

class ItemPictureView4(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy { AppCompatImageView(context) }
    val index by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(-1)
        gravity = Gravity.CENTER
        background = RoundRectDrawable(0xFF055FFD.toInt(), 6f.dp)
    } }

    init {
        setBackgroundColor(-1)
        addView(picture)
        addView(index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets measuredWidth and measuredHeight, which the picture's params below are built
        // from, so it has to come before them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        picture.setLayoutParams(measuredWidth, measuredHeight)
        index.setLayoutParams(44.dp, 44.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        picture.layout(0, top, top + picture.measuredWidth, top + picture.measuredHeight)
        // The same 18.dp inset is used vertically and horizontally, so the badge sits the same
        // distance from both edges.
        top += 18.dp
        index.layout(18.dp, top, 18.dp + index.measuredWidth, top + index.measuredHeight)
    }
}
