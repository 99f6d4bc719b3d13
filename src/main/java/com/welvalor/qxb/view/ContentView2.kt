/*
 * Overlays a label and an undrawn view onto a fixed image, and the image's measured size becomes
 * the container's size. Children get their layout params in onMeasure and are then placed at fixed
 * offsets over the picture in onLayout.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContentView2 constructor(context: Context, attrs: android.util.AttributeSet? = null) : ViewGroup(context, attrs) {
    val picture by lazy { MyImageView(context).apply { setImageResource(R.drawable.ic_pay_success) } }
    /**
     * A bare View with no content of its own; it only occupies the 452.dp by 174.dp box set in
     * onMeasure.
     */
    val agreement by lazy { View(context) }
    val text by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
        setTextColor(0xff666666.toInt())
        setPadding(20.dp, 20.dp, 20.dp, 20.dp)
        setBackgroundColor(Color.WHITE)
    }}

    init {
        addView(picture)
        addView(agreement)
        addView(text)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Params must be set before measureChildren, which reads each child's LayoutParams; the
        // label keeps the default ones it got from addView.
        picture.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        agreement.setLayoutParams(452.dp, 174.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(picture.measuredWidth, picture.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        picture.apply {
            val t = 0
            val b = t + measuredHeight
            val l = 0
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        agreement.apply {
            val t = 442.dp
            val b = t + measuredHeight
            val l = 86.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        text.apply {
            // Both overlays sit 86.dp from the left; anything that extends past the picture's
            // bounds falls outside this view's size.
            val t = 148.dp
            val b = t + measuredHeight
            val l = 86.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
    }
}
