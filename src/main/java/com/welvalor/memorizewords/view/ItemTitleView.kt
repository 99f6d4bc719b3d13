/*
 * A white title bar with a fixed 98dp height holding one black label. The label is inset 36dp from
 * the left and centered vertically. The bar's width follows the parent's spec through
 * getDefaultSize.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemTitleView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            text = "测验回顾"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(name)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(getDefaultSize(
            suggestedMinimumWidth, widthMeasureSpec,
        ), 98.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Vertical centering. For example, a 40px label gets top = (98dp − 40) / 2. A label taller
        // than 98dp would get a negative top and be clipped.
        name.layout(36.dp, (measuredHeight - name.measuredHeight) / 2,
            36.dp + name.measuredWidth,
            (measuredHeight - name.measuredHeight) / 2 + name.measuredHeight)
    }
}
