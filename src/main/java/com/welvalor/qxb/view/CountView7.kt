/*
 * Shows a fixed-size header bar with a title text on the left and a count text on the right, both
 * vertically centred. The count starts empty, so callers fill in its text.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class CountView7(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            it.setTextColor(Color.BLACK)
            it.text = "【单项选择题】"
        }
    }
    val count: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            it.setTextColor(Color.BLACK)
        }
    }

    init {
        addView(title)
        addView(count)
    }

    /**
     * The bar is always 720.dp by 88.dp, ignoring the parent's specs. The children are still
     * measured with the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(720.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is inset 38.dp from the left and centred vertically. A 30.dp tall title gets
        // top = (88 - 30) / 2 = 29.dp.
        val top = (measuredHeight - title.measuredHeight) / 2
        val bottom = top + title.measuredHeight
        val start = 38.dp
        val end = start + title.measuredWidth
        title.layout(start, top, end, bottom)

        // Mirrors the title's placement: the right edge sits 38.dp in from the bar's right side,
        // so a longer count grows leftward.
        count.layout(
            measuredWidth - 38.dp - count.measuredWidth,
            (measuredHeight - count.measuredHeight) / 2,
            measuredWidth - 38.dp,
            (measuredHeight - count.measuredHeight) / 2 + count.measuredHeight
        )
    }
}
