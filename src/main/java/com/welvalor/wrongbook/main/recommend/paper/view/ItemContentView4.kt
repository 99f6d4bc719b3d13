/*
 * A fixed-height row with a label at the left, a right-aligned value and an arrow icon at the
 * right edge. The three children are created lazily, but the addView calls in init create them
 * during construction. onMeasure fixes the row height and the arrow's size. onLayout then centers
 * each child vertically and places it at fixed horizontal offsets.
 */
package com.welvalor.wrongbook.main.recommend.paper.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 描述：AppCompatTextView 和 AppCompatImageView
 */
class ItemContentView4(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Public so callers can set the label text; onLayout places it at a fixed left inset of
     * getDp(64).
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
        }
    }

    /**
     * Right-aligned in onLayout, so longer text grows leftward from a fixed right edge.
     */
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF666666.toInt())
        }
    }

    private val arrow by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.mipmap.ic_core_recommend_arrow)
        }
    }

    init {
        addView(des)
        addView(content)
        addView(arrow)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always getDp(60), whatever heightMeasureSpec says. Width is the spec size for
        // EXACTLY or AT_MOST specs, and suggestedMinimumWidth when the spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(60))
        // Runs before measureChildren so the arrow is measured with the size set here.
        arrow.setLayoutParams(getDp(10), getDp(20))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desL = getDp(64)
        // Each child's top is half the leftover height, which centers it vertically in the row.
        val desT = (measuredHeight - des.measuredHeight) / 2
        val desR = desL + des.measuredWidth
        val desB = desT + des.measuredHeight
        des.layout(desL, desT, desR, desB)

        val contentT = (measuredHeight - content.measuredHeight) / 2
        // The right edge sits getDp(86) in from the row's right. The arrow's right edge is
        // getDp(64) in and its width is getDp(10), which leaves a getDp(12) gap between content
        // and arrow.
        val contentR = measuredWidth - getDp(86)
        val contentL = contentR - content.measuredWidth
        val contentB = contentT + content.measuredHeight
        content.layout(contentL, contentT, contentR, contentB)

        val arrowT = (measuredHeight - arrow.measuredHeight) / 2
        val arrowR = measuredWidth - getDp(64)
        val arrowL = arrowR - arrow.measuredWidth
        val arrowB = arrowT + arrow.measuredHeight
        arrow.layout(arrowL, arrowT, arrowR, arrowB)
    }
}
