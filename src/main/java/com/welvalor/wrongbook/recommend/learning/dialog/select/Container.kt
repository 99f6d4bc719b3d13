/*
 * Hosts a single SelectMultipleView and pushes it down by offsetTop pixels. Measuring adds that
 * offset to the child's height, and layout places the child flush left at that offset, leaving
 * blank space above it.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.select

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.wrongbook.core.select.multiple.SelectMultipleView

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val select by lazy {
        SelectMultipleView(context)
    }

    /**
     * Read in both measure and layout, so it must be set before the first pass; a later change
     * needs requestLayout to take effect.
     */
    var offsetTop = 0

    init {
        addView(select)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val h = offsetTop + select.measuredHeight
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            h
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = offsetTop
        val bottom = top + select.measuredHeight
        val left = 0
        val right = left + select.measuredWidth
        select.layout(left, top, right, bottom)
    }

}
