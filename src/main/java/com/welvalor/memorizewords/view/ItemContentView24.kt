/*
 * Builds the same white 78.dp row as the single-pair variant, but with two text-and-arrow pairs on
 * the right. The pair of content and arrow is the inner one, and the pair of content1 and arrow1
 * sits nearest the right edge. onMeasure sizes both arrows before measuring the children. onLayout
 * places each arrow from the right edge before the text that hangs off its left side.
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

class ItemContentView24(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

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

    val content1: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF666666.toInt())
            if (isInEditMode) {
                text = "Content"
            }
        }
    }

    val arrow1 by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_down_gray)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        // The addView order only sets drawing order. Where each child lands is decided entirely in
        // onLayout.
        addView(name)
        addView(content1)
        addView(arrow1)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row height is fixed at 78.dp, while the width comes from the parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 78.dp)
        arrow.setLayoutParams(24.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Both arrows get their 24.dp width before measureChildren runs. Otherwise the measure
        // would use whatever params they held before.
        arrow1.setLayoutParams(24.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 40.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        arrow.let {
            val top = (measuredHeight - it.measuredHeight) / 2 + 1.dp
            val bottom = top + it.measuredHeight
            // The inner arrow ends 156.dp from the right edge, which leaves room for the outer
            // pair anchored 36.dp from that edge.
            val right = measuredWidth - 156.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        content.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // This reads arrow.left, so arrow must be laid out first. With a 24.dp-wide arrow,
            // content ends 156 + 24 + 14 = 194.dp from the right edge.
            val right = arrow.left - 14.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        arrow1.let {
            val top = (measuredHeight - it.measuredHeight) / 2 + 1.dp
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 36.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        content1.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // content1 grows leftward from arrow1 toward the inner arrow. Its left edge depends
            // only on its own measured width.
            val right = arrow1.left - 14.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
