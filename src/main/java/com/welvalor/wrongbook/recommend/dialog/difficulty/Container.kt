/*
 * Wraps a single vertical RecyclerView on a grey background and sizes itself to it: full width
 * from the parent's spec, and height equal to the list's measured height.
 */
package com.welvalor.wrongbook.recommend.dialog.difficulty

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    val content by lazy {
        RecyclerView(context).apply {
            // Overscroll effects are off, and change animations take zero time, so a rebound item
            // updates without a fade.
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            itemAnimator?.changeDuration = 0
        }
    }

    init {
        setBackgroundColor(0xffd7d7d7.toInt())
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The wrap-content height is measured against the parent's height spec, so an at-most spec
        // caps the list, which then scrolls inside.
        content.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val height = content.measuredHeight
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + content.measuredHeight
        var left = 0
        var right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
