/*
 * Builds a fixed-height settings row by hand: a name label on the left, a content label and a
 * switch image on the right. The three children are created lazily, but the init block touches
 * each of them, so all are built and attached at construction. onMeasure fixes the row height and
 * the switch width before measuring the children. onLayout then places them from their measured
 * sizes, and the content label is anchored to the switch's left edge, so the switch must be laid
 * out first.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSwitchView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The text shows only in the layout editor's preview; at runtime it stays empty until a caller
     * sets it.
     */
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            // The size goes in as raw pixels, so the getDp result is used as is and gets no extra
            // scaling from sp.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            it.setTextColor(Color.BLACK)
            if (it.isInEditMode) {
                it.text = "Name"
            }
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            it.setTextColor(-0x99999a)
            if (it.isInEditMode) {
                it.text = "Content"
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

    init {
        setBackgroundColor(Color.WHITE)
        addView(name)
        addView(content)
        addView(switch)
    }

    /**
     * The height ignores heightMeasureSpec and is always getDp(78). The width is the spec's size
     * under EXACTLY or AT_MOST, and the suggested minimum under UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(78)
        )
        // The switch width is set again on every pass, and before measureChildren, so the
        // measurement picks it up.
        switch.setLayoutParams(getDp(84), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val nameTop = (measuredHeight - name.measuredHeight) / 2
        name.layout(getDp(40), nameTop, getDp(40) + name.measuredWidth, nameTop + name.measuredHeight)

        // The switch is centred and then nudged down by getDp(1). For example, a 78px row and a
        // 50px switch give a top of 14 + 1.
        val switchTop = (measuredHeight - switch.measuredHeight) / 2 + getDp(1)
        val switchRight = measuredWidth - getDp(26)
        switch.layout(
            switchRight - switch.measuredWidth,
            switchTop,
            switchRight,
            switchTop + switch.measuredHeight
        )

        val contentTop = (measuredHeight - content.measuredHeight) / 2
        // This reads switch.left, so it relies on the switch layout just above.
        val contentRight = switch.left - getDp(14)
        content.layout(
            contentRight - content.measuredWidth,
            contentTop,
            contentRight,
            contentTop + content.measuredHeight
        )
    }
}
