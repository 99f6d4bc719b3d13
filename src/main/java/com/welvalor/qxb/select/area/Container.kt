/*
 * Places a single ContentView at the container's top-left corner, at the child's own measured
 * size.
 */
package com.welvalor.qxb.select.area

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.qxb.select.area.view.ContentView

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val content: ContentView by lazy { ContentView(context) }

    init {
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super sets the container's size from the specs; the child is then measured against the
        // same specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.layout(0, 0, content.measuredWidth + 0, content.measuredHeight + 0)
    }
}
