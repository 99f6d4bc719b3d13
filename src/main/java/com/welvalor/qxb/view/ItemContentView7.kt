/*
 * Builds a fixed-height white row showing a single label at the left and an arrow image at the
 * right edge, both vertically centred. onMeasure sets the row's height, gives the arrow explicit
 * params and only then measures the children, since measuring reads those params. onLayout
 * positions the two children independently of each other.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView7 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF282828.toInt())
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_feedback_arrow)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(des)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 104.dp)

        // Must stay before measureChildren, which sizes each child from its LayoutParams.
        arrow.setLayoutParams(16.dp, 28.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.apply {
            // In dp, a 104 row and a 40-tall label give a top of 32.
            val top = (this@ItemContentView7.measuredHeight - des.measuredHeight) / 2
            val bottom = top + des.measuredHeight
            val left = 34.dp
            val right = left + des.measuredWidth
            layout(left, top, right, bottom)
        }

        arrow.apply {
            // Centred, then shifted 1.dp down; with a 28-tall arrow in a 104 row, top is 38 + 1 =
            // 39 dp.
            val top = (this@ItemContentView7.measuredHeight - arrow.measuredHeight) / 2 + 1.dp
            val bottom = top + arrow.measuredHeight
            // This right margin matches the label's left margin of 34.dp.
            val right = this@ItemContentView7.measuredWidth - 34.dp
            val left = right - arrow.measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
