/*
 * Holds a single ContentView3 and pins it to the bottom-left corner. The container takes its size
 * from the parent specs, measures the child against those same specs, and then lays the child out
 * flush with its own bottom edge.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.memorizewords.view.ContentView3

class SelectDialog3Container  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val content by lazy { ContentView3(context) }

    init {
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // Content sits at the bottom-left edge.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        // With a 1000-px-tall container and a 400-px child, the child spans 600 to 1000. A child
        // taller than the container gets a negative top.
        var top = this.measuredHeight - content.measuredHeight
        var right = left + content.measuredWidth
        var bottom = this.measuredHeight
        content.layout(left, top, right, bottom)
    }
}
