/*
 * Holds a single ContentView, measures it with the container's own specs and places it at the
 * top-left corner at its measured size.
 */
package com.welvalor.wrongbook.core.select.area

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.welvalor.wrongbook.core.select.area.view.ContentView

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val content by lazy { ContentView(context) }

    init {
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val y = 0
        val child = content
        val w = child.measuredWidth
        val h = child.measuredHeight
        // (w - w) / 2 is 0 for any width, so left is always 0.
        val left = 0 + (w - w) / 2
        child.layout(left, y, left + w, y + h)
    }
}
