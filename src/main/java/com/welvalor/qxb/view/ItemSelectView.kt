/*
 * Draws a fixed-size selector showing a single-line label followed by an expand arrow, centered as
 * one group. onMeasure fixes the container size and measures the label at its natural width. It
 * then caps the label at 130 dp so longer text ellipsizes. onLayout reads those measured sizes to
 * center the label and arrow with an 8 dp gap between them.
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
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * 选择项
 */
class ItemSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_arrow_expansion)
        }
    }

    init {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(174.dp, 44.dp)

        //计算子项量的尺寸
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(18.dp, 10.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Re-measuring with a fixed 130 dp width makes the label exactly that wide, and the end
        // ellipsis cuts off the rest. The arrow keeps its earlier measurement.
        if (name.measuredWidth > 130.dp) {
            name.setLayoutParams(130.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            measureChild(name, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //布局子项
        var top = (measuredHeight - name.measuredHeight) / 2
        var bottom = top + name.measuredHeight
        // The label, the 8 dp gap and the arrow are centered as one block. For a 100 dp label:
        // (174 − (100 + 18 + 8)) / 2 = 24 dp, which puts the arrow at 132 dp.
        var left = (measuredWidth - (name.measuredWidth + arrow.measuredWidth + 8.dp)) / 2
        var right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        // The arrow is centered on its own height: (44 − 10) / 2 = 17 dp from the top.
        top = (measuredHeight - arrow.measuredHeight) / 2
        bottom = top + arrow.measuredHeight
        left = right + 8.dp
        right = left + arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
    }
}
