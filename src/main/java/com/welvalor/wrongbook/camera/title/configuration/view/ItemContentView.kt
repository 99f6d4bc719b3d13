/*
 * Draws a single row with a text label on the left and a selector icon on the right, both centred
 * vertically. Both children are created lazily but added in init, so they exist from construction.
 * onMeasure takes the width from the parent's spec but always sets the height to 74dp, whatever
 * height spec arrives. onLayout then positions the children from their measured sizes.
 */
package com.welvalor.wrongbook.camera.title.configuration.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
        }
    }

    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_selector)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
        }
    }

    init {
        addView(des)
        addView(selector)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(74)
        )
        // This size is set before measureChildren because that call measures each child against
        // its layout params.
        setLayoutParams(selector, getDp(46), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // des
        val desT = (measuredHeight - des.measuredHeight) / 2
        val desB = desT + des.measuredHeight
        // The label's right edge follows from its measured width, so long text may run under the
        // selector.
        val desL = getDp(42)
        val desR = desL + des.measuredWidth
        des.layout(desL, desT, desR, desB)

        // selector
        val selectorT = (measuredHeight - selector.measuredHeight) / 2
        val selectorB = selectorT + selector.measuredHeight
        // The selector's right edge is inset 32dp from the row's right edge, and its left edge is
        // found by subtracting its measured width.
        val selectorR = measuredWidth - getDp(32)
        val selectorL = selectorR - selector.measuredWidth
        selector.layout(selectorL, selectorT, selectorR, selectorB)
    }
}
