/*
 * Draws a settings-style row with a fixed height of 70dp. It shows a description on the left, a
 * value text and an arrow on the right, and a divider line along the bottom. onMeasure sets the
 * row size first and then measures the children. onLayout centres the text and the arrow on one
 * horizontal axis and places the content relative to where the arrow ends up.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemModeContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * The description has no single-line limit, so long text can wrap and grow taller than the
     * row.
     */
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF000000.toInt())
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF666666.toInt())
        }
    }

    private val arrow: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.drawable.ic_core_recommend_arrow)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    init {
        addView(des)
        addView(content)
        addView(arrow)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width follows the parent's spec, while the height is always 70dp.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 70.dp)

        arrow.setLayoutParams(10.dp, 20.dp)
        line.setLayoutParams(646.dp, 2.dp)

        // des and content keep the default wrap-content params from addView, so they take their
        // natural text size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The value 34dp is the middle of the 68dp that sits above the 2dp divider.
        val contentYCenter = 34.dp

        val desTop = contentYCenter - des.measuredHeight / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = 40.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val arrowTop = contentYCenter - arrow.measuredHeight / 2
        val arrowBottom = arrowTop + arrow.measuredHeight
        // arrowLeft must be computed before content, because the content's right edge is anchored
        // to it.
        val arrowRight = measuredWidth - 38.dp
        val arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)

        // Content text is placed to the left of the arrow
        val contentTop = contentYCenter - content.measuredHeight / 2
        val contentBottom = contentTop + content.measuredHeight
        val contentRight = arrowLeft - 20.dp
        // The content is right-aligned, so longer text grows to the left.
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        val lineTop = measuredHeight - line.measuredHeight
        // The 646dp line is centred horizontally. On a row narrower than 646dp, lineLeft is
        // negative and the line overhangs both sides equally.
        val lineLeft = (measuredWidth - line.measuredWidth) / 2
        val lineRight = lineLeft + line.measuredWidth
        line.layout(lineLeft, lineTop, lineRight, measuredHeight)
    }

}
