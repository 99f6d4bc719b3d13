/*
 * Builds a white row of fixed height with a name on the left, an arrow on the right, and a content
 * text placed right-aligned just left of the arrow. onLayout positions the arrow before the
 * content because the content's right edge is computed from arrow.left. Reordering those blocks
 * would place the content using a stale arrow position.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView22 : ViewGroup {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(-0x1)
        addView(name)
        addView(content)
        addView(arrow)
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            // -0x1000000 is 0xFF000000, opaque black.
            setTextColor(-0x1000000)
            if (isInEditMode) {
                text = "Name"
            }
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF666666.toInt())
            if (isInEditMode) {
                text = "Content"
            }
        }
    }

    val arrow by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_right_gray)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(78))
        // Only the arrow gets explicit params, a fixed width with wrap-content height. name and
        // content keep the default wrap-content params from addView.
        arrow.setLayoutParams(getDp(12), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            val t = (measuredHeight - name.measuredHeight) / 2
            val b = t + name.measuredHeight
            val l = getDp(40)
            val r = l + name.measuredWidth
            name.layout(l, t, r, b)
        }
        run {
            val t = (measuredHeight - arrow.measuredHeight) / 2 + getDp(1)
            val b = t + arrow.measuredHeight
            val r = measuredWidth - getDp(36)
            val l = r - arrow.measuredWidth
            arrow.layout(l, t, r, b)
        }
        run {
            val t = (measuredHeight - content.measuredHeight) / 2
            val b = t + content.measuredHeight
            // The content's right edge is getDp(14) left of the arrow, and its width extends
            // leftward from there.
            val r = arrow.left - getDp(14)
            val l = r - content.measuredWidth
            content.layout(l, t, r, b)
        }
    }

}
