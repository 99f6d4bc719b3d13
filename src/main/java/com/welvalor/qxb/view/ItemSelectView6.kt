/*
 * Draws a fixed-size selector cell: a single-line label followed by an arrow icon, with the two
 * centred together as one group. onMeasure fixes the cell at 174 by 44 dp whatever the parent asks
 * and caps the label width. onLayout reads the measured child sizes, so it relies on onMeasure
 * having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSelectView6(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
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
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(18.dp, 10.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The label is first measured at wrap-content width. A label wider than 130 dp is measured
        // again at a fixed 130 dp width, so the end ellipsis cuts it short and the arrow still
        // fits.
        if (name.measuredWidth > 130.dp) {
            measureChild(name.setLayoutParams(130.dp, ViewGroup.LayoutParams.WRAP_CONTENT), widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - name.measuredHeight) / 2
        var bottom = top + name.measuredHeight
        // The label, an 8 dp gap and the arrow are centred as one group. For example, a 100 dp
        // label gives (174 - 100 - 18 - 8) / 2 = 24 dp, so the label spans 24 to 124 dp and the
        // arrow spans 132 to 150 dp.
        var left = (measuredWidth - name.measuredWidth - arrow.measuredWidth - 8.dp) / 2
        var right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        top = (measuredHeight - arrow.measuredHeight) / 2
        bottom = top + arrow.measuredHeight
        left = right + 8.dp
        right = left + arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
    }
}
