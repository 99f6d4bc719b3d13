/*
 * Lays out a settings row with a title, a switch image and a thin divider along the bottom edge.
 * onMeasure sets fixed sizes for the switch and the divider, measures every child, and then fixes
 * the row height at getDp(110). onLayout places the children by chaining from one to the next: the
 * divider first, then the title, which is aligned to the divider, then the switch, which is offset
 * from the title. The order of these calls must stay as it is.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSwitchView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextColor(-0x666667)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            if (it.isInEditMode) {
                it.text = "Title"
            }
        }
    }

    val switch: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.selector_switch_gray_blue)
            val padding = getDp(10)
            it.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * This is the bottom divider; it has no size of its own until onMeasure sets its layout
     * params.
     */
    private val line: View by lazy {
        View(context).also {
            it.setBackgroundColor(-0xe0e0f)
        }
    }

    init {
        addView(title)
        addView(switch)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        switch.setLayoutParams(getDp(84), LayoutParams.WRAP_CONTENT)

        line.setLayoutParams(getDp(648), getDp(2))
        // The children are measured against the parent's original specs, not against the fixed 110
        // height set below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(110)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The divider is centred horizontally and sits flush with the bottom. For example, a 720px
        // row and a 648px divider give a left of 36 and a right of 684.
        line.layout(
            (measuredWidth - line.measuredWidth) / 2,
            measuredHeight - line.measuredHeight,
            (measuredWidth - line.measuredWidth) / 2 + line.measuredWidth,
            measuredHeight
        )

        // The title shares the divider's left edge and is centred vertically.
        title.layout(
            line.left,
            (measuredHeight - title.measuredHeight) / 2,
            line.left + title.measuredWidth,
            (measuredHeight - title.measuredHeight) / 2 + title.measuredHeight
        )

        // The switch starts getDp(308) past the title's right edge, so it shifts with the width of
        // the title text.
        switch.layout(
            title.right + getDp(308),
            (measuredHeight - switch.measuredHeight) / 2,
            title.right + getDp(308) + switch.measuredWidth,
            (measuredHeight - switch.measuredHeight) / 2 + switch.measuredHeight
        )
    }
}
