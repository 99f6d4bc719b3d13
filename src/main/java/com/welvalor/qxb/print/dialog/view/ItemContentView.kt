/*
 * Draws a fixed-height row with a text label on the left and an image from
 * R.drawable.selector_radio_button on the right, positioning both children by hand. The lazy
 * children are created and added in init, so they exist before the first measure. onMeasure fixes
 * the row height, sizes the selector and measures both children. onLayout then places them from
 * those measured sizes. Callers change the label or the image state through the public des and
 * selector properties.
 */
package com.welvalor.qxb.print.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Label with a fixed default text, sized and colored in code; callers may replace the text.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff666666u.toInt())
            text = "以PDF发送"
        }
    }
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
        }
    }

    init {
        addView(des)
        addView(selector)
    }

    /**
     * With an EXACTLY or AT_MOST spec, getDefaultSize takes the spec's size as the width; with
     * UNSPECIFIED it takes suggestedMinimumWidth. The height is always getDp(86), whatever the
     * height spec says.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(86)
        )

        // The selector's size is set on each pass before measureChildren, because measureChildren
        // reads each child's layout params.
        selector.setLayoutParams(getDp(46), getDp(46))

        // Children are measured against the parent's incoming specs, not against the fixed row
        // height set above.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        des.apply {
            // Centers vertically with integer division; a row of 86 and a label of 41 gives top
            // (86 - 41) / 2 = 22.
            val top = (this@ItemContentView.measuredHeight - des.measuredHeight).div(2)
            val bottom = top + des.measuredHeight
            val left = getDp(46)
            layout(
                left,
                top,
                left + des.measuredWidth,
                bottom
            )
        }

        selector.apply {
            val top = (this@ItemContentView.measuredHeight - selector.measuredHeight).div(2)
            val bottom = top + selector.measuredHeight
            // The right edge is inset getDp(36) from the row's measured width, and the selector
            // extends leftward from there by its measured width.
            val right = this@ItemContentView.measuredWidth - getDp(36)
            layout(
                right - selector.measuredWidth,
                top,
                right,
                bottom
            )
        }
    }
}
