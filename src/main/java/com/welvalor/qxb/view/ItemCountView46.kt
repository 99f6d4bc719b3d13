package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * A cell of the answer sheet: the problem number in an 84dp circle, centred in a cell as wide as
 * the grid gives and 110dp high. The circle is grey for unanswered, green for right, red for wrong.
 */
class ItemCountView46 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val count by lazy {
        BorderCircleTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(count)
    }

    /**
     * state 0 unanswered, 1 right, 2 wrong; any other value keeps the colours shown before.
     */
    fun refresh(des: String, state: Int) {
        count.text = des
        val color = when (state) {
            0 -> 0xFF999999.toInt()
            1 -> 0xFF0AC235.toInt()
            2 -> 0xFFFF0000.toInt()
            else -> return
        }
        count.backgroundPaint.color = color
        count.backgroundBorderPaint.color = color
        count.invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 110.dp)
        count.setLayoutParams(84.dp, 84.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = (measuredWidth - count.measuredWidth) / 2
        val top = (measuredHeight - count.measuredHeight) / 2
        count.layout(left, top, left + count.measuredWidth, top + count.measuredHeight)
    }
}
