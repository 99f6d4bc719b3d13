/*
 * Stacks a divider, a fixed answer title and a content text box vertically inside a custom
 * ViewGroup. The children are added once in init. onMeasure fixes the divider and content sizes
 * and sums child heights with 20.dp gaps, and onLayout places the children from those measured
 * sizes, so it relies on onMeasure having run.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemAnswerView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "答案"
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    init {
        addView(title)
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These sizes are set before measureChildren, which builds each child's spec from its
        // layout params; title keeps the wrap-content defaults that addView gives it.
        line.setLayoutParams(720.dp, 8.dp)
        content.setLayoutParams(662.dp, LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Three 20.dp gaps are counted here but onLayout uses only two, so 20.dp stays free below
        // content; the width comes from the spec alone, not from the children.
        var height = 20.dp + title.measuredHeight
        height += 20.dp + content.measuredHeight
        height += 20.dp + line.measuredHeight

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The divider sits at the top, followed by title and content.
        var top = 0
        top += line.measuredHeight
        line.layout(0, 0, 0 + line.measuredWidth, top)

        top += 20.dp
        var bottom = top + title.measuredHeight
        title.layout(38.dp, top, 38.dp + title.measuredWidth, bottom)

        top = bottom + 20.dp
        bottom = top + content.measuredHeight
        content.layout(38.dp, top, 38.dp + content.measuredWidth, bottom)
    }
}
