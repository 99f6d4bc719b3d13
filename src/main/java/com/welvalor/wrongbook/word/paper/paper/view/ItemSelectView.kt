/*
 * Shows a fixed 232 by 44dp chip holding a name and a small arrow, centred together as one group
 * with an 8dp gap between them. onMeasure measures the name at its natural width and shrinks it to
 * 130dp when it is wider, so the ellipsized name and arrow still fit inside the chip; onLayout
 * then centres the pair.
 */
package com.welvalor.wrongbook.word.paper.paper.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSelectView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val arrow by lazy { View(context).apply { setBackgroundResource(R.mipmap.ic_core_arrow_expansion) } }

    init {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The chip's size ignores both specs; only the children are measured against them.
        setMeasuredDimension(232.dp, 44.dp)

        name.setLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(18.dp, 10.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Cap the name width so the arrow still fits
        if (name.measuredWidth > 130.dp) {
            // Remeasuring at a fixed 130dp lets the single-line text end in an ellipsis instead of
            // pushing the arrow out.
            name.setLayoutParams(130.dp, LayoutParams.WRAP_CONTENT)
                .let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cTop = (measuredHeight - name.measuredHeight) / 2
        val cBottom = cTop + name.measuredHeight
        // For a 100dp name and 18dp arrow, left = (232 - 100 - 18 - 8) / 2 = 53dp, so the name
        // spans 53 to 153dp and the arrow 161 to 179dp.
        val cLeft = (measuredWidth - name.measuredWidth - arrow.measuredWidth - 8.dp) / 2
        val cRight = cLeft + name.measuredWidth
        name.layout(cLeft, cTop, cRight, cBottom)

        val aTop = (measuredHeight - arrow.measuredHeight) / 2
        val aBottom = aTop + arrow.measuredHeight
        val aLeft = cRight + 8.dp
        val aRight = aLeft + arrow.measuredWidth
        arrow.layout(aLeft, aTop, aRight, aBottom)
    }
}
