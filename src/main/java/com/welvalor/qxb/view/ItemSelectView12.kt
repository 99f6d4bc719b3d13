/*
 * Draws a fixed-size box holding a single-line black label followed by an arrow, centred together
 * as one group. onMeasure measures the label at its natural width and limits it if it is too wide,
 * and onLayout then centres the label, gap and arrow in the box.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSelectView12(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff000000.toInt())
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_arrow_expansion)
        }
    }

    init {
        addView(name)
        addView(arrow)
    }

    /**
     * The box is always getDp(174) by getDp(44). A label wider than getDp(130) is measured again
     * at exactly getDp(130) so the end ellipsis shortens it: a label 160 wide becomes 130, while
     * one 120 wide stays 120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDp(174), getDp(44))
        name.setLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(getDp(18), getDp(10))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (name.measuredWidth > getDp(130)) {
            name.setLayoutParams(getDp(130), LayoutParams.WRAP_CONTENT).also {
                measureChild(name, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * With width 174, a 130-wide name, an 18-wide arrow and a gap of 8, left = (174 - 130 - 18 -
     * 8) / 2 = 9, so the arrow starts at 9 + 130 + 8 = 147.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = (measuredHeight - name.measuredHeight) / 2
        val left = (measuredWidth - name.measuredWidth - arrow.measuredWidth - getDp(8)) / 2
        name.layout(left, top, left + name.measuredWidth, top + name.measuredHeight)
        val top2 = (measuredHeight - arrow.measuredHeight) / 2
        val left2 = left + name.measuredWidth + getDp(8)
        arrow.layout(left2, top2, left2 + arrow.measuredWidth, top2 + arrow.measuredHeight)
    }
}
