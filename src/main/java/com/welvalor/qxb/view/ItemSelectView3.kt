/*
 * Draws a fixed 232x44dp chip holding a single-line, end-ellipsized label followed by an arrow,
 * with the pair centred as a group. The measure pass caps the label at 130dp, and layout places
 * the arrow 8dp after the label's right edge.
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

class ItemSelectView3 : ViewGroup {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_arrow_expansion)
        }
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(232.dp, 44.dp)
        // Params are reset to WRAP_CONTENT on each pass, so a label capped earlier can shrink back
        // when its text gets shorter.
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(18.dp, 10.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // An over-wide label is re-measured at exactly 130dp, where the single-line setting cuts
        // it with an ellipsis.
        if (name.measuredWidth > 130.dp) {
            name.setLayoutParams(130.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            measureChild(name, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - name.measuredHeight) / 2
        var bottom = top + name.measuredHeight
        // Group width is label + 8dp + arrow. For example, a 100dp label gives 126dp and a left
        // edge of (232 - 126) / 2 = 53dp.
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
