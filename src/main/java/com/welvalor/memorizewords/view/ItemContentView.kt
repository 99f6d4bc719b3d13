/*
 * Shows a white row 104.dp tall with one text 34.dp from the left edge and another 34.dp from the
 * right edge, both centred vertically. Callers fill the public des and content views, and in edit
 * mode both show placeholder text for layout previews.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF282828.toInt())
            if (this@ItemContentView.isInEditMode) {
                text = "Description"
            }
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF282828.toInt())
            if (this@ItemContentView.isInEditMode) {
                text = "Content"
            }
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(des)
        addView(content)
    }

    /**
     * The fixed 104.dp height ignores heightMeasureSpec. The children are measured afterwards with
     * the parent's own specs, so each text is measured against the full row size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 104.dp
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.layout(
            34.dp,
            (measuredHeight - des.measuredHeight) / 2,
            34.dp + des.measuredWidth,
            (measuredHeight - des.measuredHeight) / 2 + des.measuredHeight
        )

        // Right-aligns content by working back from measuredWidth. In a 750.dp row, a content view
        // 200.dp wide spans 516.dp to 716.dp.
        content.layout(
            measuredWidth - 34.dp - content.measuredWidth,
            (measuredHeight - content.measuredHeight) / 2,
            measuredWidth - 34.dp,
            (measuredHeight - content.measuredHeight) / 2 + content.measuredHeight
        )
    }
}
