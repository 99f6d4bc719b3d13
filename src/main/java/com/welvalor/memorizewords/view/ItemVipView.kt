/*
 * Draws a fixed-size card of four horizontally centered text lines: plan type, price, a fixed
 * label and a struck-through original price. The first three stack downward from the top, each
 * placed from the previous line's bottom, while the last is anchored to the card's bottom edge.
 * Callers fill type, price and sourcePrice through the public properties, and only the label's
 * text is set here.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp

class ItemVipView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val type: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
        }
    }

    val price: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(52f))
            setTextColor(-0x82b3f7) //#7D4C09
        }
    }

    private val sourcePriceTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(-0x82b3f7) //#7D4C09
            text = "活动价"
        }
    }

    val sourcePrice: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x99999a)
            // Adds strike-through to the paint's existing flags rather than replacing them.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    init {
        addView(type)
        addView(price)
        addView(sourcePriceTitle)
        addView(sourcePrice)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card's own size ignores the specs, but the children are still measured against the
        // parent's specs, so a child's width limit comes from those specs and not from the card's
        // width.
        setMeasuredDimension(getDp(192), getDp(216))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(20)
        var bottom = top + type.measuredHeight
        // Horizontal centering works like this: with measuredWidth 288 and type 90, left = (288 -
        // 90) / 2 = 99.
        var left = (measuredWidth - type.measuredWidth) / 2
        var right = left + type.measuredWidth

        type.layout(left, top, right, bottom)

        top = bottom + getDp(6)
        bottom = top + price.measuredHeight
        left = (measuredWidth - price.measuredWidth) / 2
        right = left + price.measuredWidth

        price.layout(left, top, right, bottom)

        // Subtracting 4 pulls the label up so it overlaps the bottom of the price text's box.
        top = bottom - getDp(4)
        bottom = top + sourcePriceTitle.measuredHeight
        left = (measuredWidth - sourcePriceTitle.measuredWidth) / 2
        right = left + sourcePriceTitle.measuredWidth

        sourcePriceTitle.layout(left, top, right, bottom)

        // Positioned upward from the bottom margin, so this line's place does not depend on the
        // heights of the lines above it.
        bottom = measuredHeight - getDp(12)
        top = bottom - sourcePrice.measuredHeight
        left = (measuredWidth - sourcePrice.measuredWidth) / 2
        right = left + sourcePrice.measuredWidth

        sourcePrice.layout(left, top, right, bottom)
    }
}
