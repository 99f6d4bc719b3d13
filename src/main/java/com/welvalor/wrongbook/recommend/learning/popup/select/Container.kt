/*
 * Hosts one multi-select view, measuring it with the parent's specs and pinning it to the top-left
 * corner.
 */
package com.welvalor.wrongbook.recommend.learning.popup.select

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.wrongbook.core.select.multiple.SelectMultipleView

internal class Container constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val select by lazy { SelectMultipleView(context) }

    init {
        addView(select)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this group's own size from the specs, and the child is then measured with
        // those same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        select.layout(0, 0, 0 + select.measuredWidth, 0 + select.measuredHeight)
    }
}
