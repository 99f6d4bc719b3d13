/*
 * Builds a section header row holding one bold, fixed title. Its height is the title's measured
 * height plus 12.dp above and below, and the title is placed at that same top offset.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemModeView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "题目设置"
        }
    }

    init {
        addView(name)
    }

    /**
     * The children must be measured before setMeasuredDimension, because the row height reads
     * name.measuredHeight. For example, a 40 px title with 12.dp equal to 24 px gives a height of
     * 88 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), 12.dp + name.measuredHeight + 12.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.apply {
            // This 12.dp matches the top padding added in onMeasure, so the title fills the gap
            // between the two 12.dp margins.
            val name_top = 12.dp
            val name_bottom = name_top + measuredHeight
            val name_left = 38.dp
            val name_right = name_left + measuredWidth
            layout(name_left, name_top, name_right, name_bottom)
        }
    }
}
