/*
 * Stacks three children on a white background: a select view at the top, a scrolling list in the
 * middle and a fixed-size button centred under the list. onMeasure measures every child once. It
 * then measures the list again, giving it the height left after the select view, the button and
 * two getDp gaps (30 and 50) are taken off. onLayout places each child from the bottom edge of the
 * one above it, so select must be laid out before content, and content before sure.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.ItemSelectView11
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ManualFragmentContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Its knowledgeButton is set to GONE when the view is first created, so it takes no space in
     * this layout.
     */
    val select by lazy { ItemSelectView11(context).apply { knowledgeButton.visibility = View.GONE } }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(-1)
            backgroundPaint.color = -16424963
            radii = getDp(44f)
            gravity = Gravity.CENTER
            text = "下一步"
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, rows scroll through the bottom getDp(20) padding instead of
            // being cut off at it, and the padding adds a gap after the last row.
            clipToPadding = false
            setPadding(0, 0, 0, getDp(20))
        }
    }

    init {
        setBackgroundColor(-1)
        addView(select)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The button's size is set before measureChildren so that its measuredHeight is ready for
        // the list-height sum on the next line.
        sure.setLayoutParams(getDp(580), getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list gets the height left over. For example, if the container is 1600 tall, select
        // measures 200, and getDp(30), the button and getDp(50) come to 30, 88 and 50, the list
        // gets 1600-200-30-88-50 = 1232.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - select.measuredHeight - getDp(30) - sure.measuredHeight - getDp(50)), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        select.run {
            val top = 0
            val bottom = top + measuredHeight
            val left = getDp(0)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.run {
            val top = select.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.run {
            // This getDp(30) gap matches the one taken off in onMeasure, and the getDp(50) that
            // was also taken off stays empty below the button.
            val top = content.bottom + getDp(30)
            val bottom = top + measuredHeight
            val left = (this@ManualFragmentContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
