/*
 * Shows a filter row of four labelled selector cells, a thin divider and a scrolling list anchored
 * to the bottom, plus an empty-state message placed over the list area. onMeasure first fixes the
 * divider size and measures every child, then gives the list an exact height: all of the container
 * in review mode, or whatever is left below the filter row and divider otherwise. onLayout then
 * works upward from the list's top edge, placing the divider, the filter row and the empty view
 * relative to it.
 */
package com.welvalor.wrongbook.word.paper.problem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.core.model.getReviewMode
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.word.paper.problem.view.ItemSelectView
import com.welvalor.wrongbook.word.paper.problem.view.ScrollView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Each filter cell is created on first access, which happens in init through addView; only its
     * label is set here.
     */
    val date by lazy {
        ItemSelectView(context).apply {
            name.text = "生成时间"
        }
    }

    val subject by lazy {
        ItemSelectView(context).apply {
            name.text = "全部科目"
        }
    }

    val state by lazy {
        ItemSelectView(context).apply {
            name.text = "批改状态"
        }
    }

    val mode by lazy {
        ItemSelectView(context).apply {
            name.text = "组卷方式"
        }
    }

    /**
     * Its size is set in onMeasure to the full width and 4.getDp() high.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val scroll by lazy {
        ScrollView(context)
    }

    /**
     * Starts hidden and is laid out 44.getDp() below the top of the list.
     */
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无试卷"
            visibility = INVISIBLE
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        addView(date)
        addView(subject)
        addView(state)
        addView(mode)
        // empty is added before scroll, so under the default drawing order the list is drawn on
        // top of it.
        addView(empty)
        addView(scroll)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets the container's own measured size, which every later step reads as
        // measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        line.setLayoutParams(measuredWidth, 4.getDp())

        // Children must be measured before the list height is worked out, because that height
        // subtracts the measured heights of date and line.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // In review mode the list takes the full height; otherwise the filter row and divider sit above it
        measureChild(
            scroll.setLayoutParams(
                measuredWidth, when (getReviewMode()) {
                    true -> measuredHeight
                    else -> measuredHeight - date.measuredHeight - line.measuredHeight - 16.getDp() - 16.getDp()
                }
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * The list is placed first because the divider, empty view and date all derive their positions
     * from scroll.top, and each later filter cell depends on the one to its left.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        scroll.run {
            // The list is bottom-aligned, so in review mode its top is 0 and the divider and
            // filter row are pushed to negative y, above the visible area.
            layout(
                0,
                this@Container.measuredHeight - measuredHeight,
                measuredWidth,
                this@Container.measuredHeight
            )
        }

        empty.run {
            layout(0, 44.getDp() + scroll.top, measuredWidth, measuredHeight + 44.getDp() + scroll.top)
        }

        line.run {
            layout(0, scroll.top - measuredHeight, measuredWidth, scroll.top)
        }

        date.run {
            // date sits 16.getDp() above the divider and 12.getDp() in from the left edge.
            val b = line.top - 16.getDp()
            val t = b - measuredHeight

            val l = 12.getDp()
            val r = l + measuredWidth

            layout(l, t, r, b)
        }

        subject.run {
            // subject, state and mode are chained to the right, each starting at the previous
            // cell's right edge and sharing date's top and bottom, so the cells sit edge to edge.
            val l = date.right
            val r = l + measuredWidth
            layout(l, date.top, r, date.bottom)
        }

        state.run {
            val l = subject.right
            val r = l + measuredWidth
            layout(l, date.top, r, date.bottom)
        }

        mode.run {
            val l = state.right
            val r = l + measuredWidth
            layout(l, date.top, r, date.bottom)
        }
    }

}
