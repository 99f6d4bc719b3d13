/*
 * Builds a page with a status-bar spacer, a centered title with a back arrow on its left, and a
 * gray scrolling area below holding a vertical content column. onMeasure fixes the arrow's size,
 * measures every child, then resizes the scroll area from the status bar's and title's measured
 * heights. onLayout stacks the pieces top to bottom using those sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class JRTJActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * No layout params are set for it here, so its height depends on what callers give it;
     * everything below is placed from its measured height.
     */
    val statusBar: View by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("今日做题数据")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            setBackgroundColor(0xFFE9E9E9.toInt())
            overScrollMode = OVER_SCROLL_NEVER
            // With the 120dp bottom padding, this lets the last content scroll up clear of the
            // area's lower edge.
            clipToPadding = false
            setPadding(0, 0, 0, 120.dp)
            addView(content)
            content.layoutParams?.apply {
                if (this is FrameLayout.LayoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)

        // Must run first, because the next call reads the status bar's and title's measured
        // heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Gives the scroll area the height left after the status bar, the title and the two 24dp
        // gaps. For example, with a height of 800px, a 40px status bar, a 30px title and 24dp =
        // 36px, the height is 800 - 40 - 30 - 72 = 658. Its top is then 142, so its bottom lands
        // exactly at 800.
        measureChild(
            scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        title.run {
            val t1 = statusBar.bottom + 24.dp
            val b1 = t1 + measuredHeight
            val l1 = (this@JRTJActivityContainer.measuredWidth - measuredWidth) / 2
            val r1 = l1 + measuredWidth
            layout(l1, t1, r1, b1)
        }

        back.run {
            // Centers the arrow vertically on the title; a 60px title and a 46px arrow put it 7px
            // below the title's top.
            val t1 = title.top + (title.measuredHeight - measuredHeight) / 2
            val b1 = t1 + measuredHeight
            val l1 = 38.dp
            val r1 = l1 + measuredWidth
            layout(l1, t1, r1, b1)
        }

        scroll.run {
            val t1 = title.bottom + 24.dp
            val b1 = t1 + measuredHeight
            val l1 = 0
            val r1 = l1 + measuredWidth
            layout(l1, t1, r1, b1)
        }
    }
}
