/*
 * Stacks a vertical list over an empty-state placeholder, which starts invisible. Both are placed
 * at the container's top-left corner. The list is sized to the container's own measured size. The
 * placeholder keeps its own measured size and sits 44dp lower.
 */
package com.welvalor.wrongbook.main.recommend.point

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.EmptyView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // With clipToPadding off, the last rows can scroll into this bottom 40dp instead of
            // being cut off at the padding.
            setPadding(0, 0, 0, 40.dp)
        }
    }

    val empty by lazy {
        EmptyView(context).apply {

            des.text = "暂无考点"
            visibility = View.INVISIBLE
        }
    }

    init {
        // Added before the list, so it is drawn beneath it.
        addView(empty)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Measures the list again after its layout params are set to the container's measured
        // width and height.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = content.measuredWidth + left
        var bottom = content.measuredHeight + top
        content.layout(left, top, right, bottom)
        // Since the list's top is 0, the placeholder starts 44dp below the container's top edge.
        top = content.top + 44.dp
        right = empty.measuredWidth + left
        bottom = empty.measuredHeight + top
        empty.layout(left, top, right, bottom)
    }
}
