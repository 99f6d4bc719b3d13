/*
 * Stacks a title, a 4dp divider and a vertical list inside a white view with rounded corners. The
 * list is sized to fill the space below the title and is pinned to the bottom. The divider sits at
 * the list's top edge. Example with 1dp = 1px, a height of 1000 and a title 50 high: the list is
 * 1000 - 50 - 20 - 90 = 840 high and starts at 160. The title spans 90 to 140, which leaves a 20px
 * gap above the divider.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.knowledge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val title by lazy { AppCompatTextView(context).setTitle() }
    val line by lazy { View(context).apply { setBackgroundColor(0xFFE0E0E0.toInt()) } }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // With clipToPadding off, items scroll through the 120dp bottom padding, so the last
            // item can rise clear of the bottom edge.
            setPadding(0, 0, 0, 120.dp)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets this view's own size first, because measuredWidth and measuredHeight are read
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        line.setLayoutParams(measuredWidth, 4.dp)
        // Measures the title so that its measuredHeight is known before the list height is derived
        // from it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        content.setLayoutParams(measuredWidth, measuredHeight - title.measuredHeight - 20.dp - 90.dp).apply {
            // The list is measured again after its height is set.
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = 90.dp
        val left = 38.dp
        title.layout(left, top, left + title.measuredWidth, top + title.measuredHeight)

        val bottom = measuredHeight
        content.layout(0, bottom - content.measuredHeight, content.measuredWidth, bottom)

        // The divider shares the list's top coordinate.
        val lineT = content.top
        val lineL = 0.dp
        line.layout(lineL, lineT, lineL + line.measuredWidth, lineT + line.measuredHeight)
    }

    init {
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), floatArrayOf(0f, 0f, 12f.dp, 12f.dp, 12f.dp, 12f.dp, 0f, 0f))
        // Children draw in the order they are added, so the list draws over the divider.
        addView(title)
        addView(line)
        addView(content)
    }
}
