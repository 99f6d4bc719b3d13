/*
 * Builds a white list row of fixed height with a label on the left and, on the right, a secondary
 * text followed by a down-arrow image. The addView calls in init force the lazy children at
 * construction. onMeasure fixes the row height and measures the children. onLayout then centers
 * each child vertically and places it at a fixed offset from the left or right edge.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView23(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Text sizes are set in pixels, using the dp extension's result. The placeholder text only
     * fills the layout preview in edit mode.
     */
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            if (isInEditMode) {
                text = "Name"
            }
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF666666.toInt())
            if (isInEditMode) {
                text = "Content"
            }
        }
    }

    val arrow by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_down_gray)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        addView(name)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec through getDefaultSize. Height is always 78.dp, whatever
        // the spec asks.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 78.dp)
        // Params are applied before measureChildren so the arrow is measured at its 24.dp width.
        // Children receive the parent's original specs, not the fixed 78.dp height.
        arrow.setLayoutParams(24.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.let {
            // Vertical centering: a 40px-tall child in a 156px row gets top (156 - 40) / 2 = 58
            // and bottom 98.
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 40.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        arrow.let {
            // The arrow sits 1.dp below center. It is laid out before content because content's
            // right edge reads arrow.left.
            val top = (measuredHeight - it.measuredHeight) / 2 + 1.dp
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 36.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        content.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = arrow.left - 14.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
