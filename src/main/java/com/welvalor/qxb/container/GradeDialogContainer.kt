/*
 * A white ViewGroup whose only child is a vertical list filling its whole area. onMeasure gives
 * the list a size equal to the container's own measured size, so onLayout only has to place it at
 * the origin.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class GradeDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // A zero change duration applies item updates immediately instead of cross-fading
            // them. The safe call skips this if no animator exists.
            itemAnimator?.changeDuration = 0
            clipToPadding = false
            // With clipping off, the 80dp bottom padding lets the final rows scroll clear of the
            // bottom edge while the list still draws into that area.
            setPadding(0, 0, 0, 80.dp)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        arrayOf(content).forEach {
            addView(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is set before measureChildren, so the list is measured at the container's own
        // dimensions rather than its default params.
        content.setLayoutParams(
            width = measuredWidth,
            height = measuredHeight
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
