/*
 * Shows a white row of fixed height with two text views styled alike, one starting near the left
 * edge and one ending near the right edge, both centred vertically. Neither child gets explicit
 * layout params, so measureChildren measures both with the default wrap-content params from
 * addView. Their heights therefore follow their text, while the row height stays fixed.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.dp

class ItemContentView6(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF282828.toInt())
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF282828.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(des)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            104.dp
        )

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desTop = (measuredHeight - des.measuredHeight) / 2
        des.layout(
            34.dp,
            desTop,
            34.dp + des.measuredWidth,
            desTop + des.measuredHeight
        )

        val contentTop = (measuredHeight - content.measuredHeight) / 2
        // `content` is right-aligned by subtracting its measured width from this edge. Since each
        // text view may measure up to the full parent width, long texts can make the two views
        // overlap.
        val right = measuredWidth - 34.dp
        content.layout(
            right - content.measuredWidth,
            contentTop,
            right,
            contentTop + content.measuredHeight
        )
    }


}
