/*
 * A fixed-height white row that shows one text label near the left edge and an arrow image near
 * the right edge, each centered vertically. onMeasure fixes the row height and measures both
 * children, and onLayout then places them from those measured sizes, so measuring has to happen
 * before layout.
 */
package com.welvalor.wrongbook.mine.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Public so that callers can set the label text directly. It is created lazily on first
     * access, which happens in init through addView.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_arrow)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(des)
        addView(arrow)
    }

    /**
     * The width follows the parent's spec through getDefaultSize, but the height is always 88.dp
     * whatever heightMeasureSpec asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, 88.dp)

        // The arrow's layout params are set before measureChildren, because measureChildren reads
        // each child's layout params to size it.
        arrow.setLayoutParams(12.dp, 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This centers the label vertically. For example, a row 88 units high with a label 40
        // units high gives a top of 24.
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = 64.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)


        // The arrow is centered the same way, then moved down by one more dp.
        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
        val arrowBottom = arrowTop + arrow.measuredHeight
        // The arrow is anchored by its right edge, 62.dp in from the row's right edge, and extends
        // left by its own measured width.
        val arrowRight = measuredWidth - 62.dp
        val arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)
    }

}
