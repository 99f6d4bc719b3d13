/*
 * Builds a white row of fixed height with a text on the left and a fixed-size arrow on the right,
 * both centred vertically. Callers set the text through the public des, and the sample text
 * appears only in the layout editor.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView2 : ViewGroup {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(-0x1)
        addView(des)
        addView(arrow)
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF282828.toInt())
            if (this@ItemContentView2.isInEditMode) {
                text = "Description"
            }
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray4)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, but height is fixed and heightMeasureSpec is only
        // passed on to the children. The children keep their default wrap-content params, apart
        // from the arrow's fixed size.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(104))
        arrow.setLayoutParams(getDp(16), getDp(28))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            val t = (measuredHeight - des.measuredHeight) / 2
            val b = t + des.measuredHeight
            val l = getDp(34)
            val r = l + des.measuredWidth
            des.layout(l, t, r, b)
        }
        run {
            // Centred, then shifted down by getDp(1). The arrow's right edge sits getDp(34) from
            // the row's right, the same as the text's left margin.
            val t = (measuredHeight - arrow.measuredHeight) / 2 + getDp(1)
            val b = t + arrow.measuredHeight
            val r = measuredWidth - getDp(34)
            val l = r - arrow.measuredWidth
            arrow.layout(l, t, r, b)
        }
    }

}
