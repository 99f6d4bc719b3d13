/*
 * Full-size host for ContentView: it takes its size from the specs, measures the panel and pins it
 * to the bottom left, leaving the area above as the tap target.
 */
package com.welvalor.wrongbook.recommend.title.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.wrongbook.recommend.title.dialog.view.ContentView

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val content by lazy { ContentView(context) }

    init {
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // content sits at the bottom edge, aligned left
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses measured height, not the passed bounds; a panel taller than the host gets a
        // negative top.
        val bottom = measuredHeight
        val top = bottom - content.measuredHeight
        val left = 0
        val right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
