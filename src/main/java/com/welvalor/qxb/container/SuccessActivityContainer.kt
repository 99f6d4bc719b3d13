/*
 * Lays out a fixed screen: a status bar strip, a centered title with a back arrow beside it, and a
 * grey scrolling area holding ContentView2. The lazy children are all created and added in init.
 * onMeasure measures every child, then gives the scroll view the height left after the status bar,
 * the title and two 24dp gaps. onLayout stacks the children top to bottom from those sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ContentView2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SuccessActivityContainer(context: Context, attrs: AttributeSet?=null) : ViewGroup(context, attrs) {

    /**
     * Nothing here sizes it, but its measured height decides where the title and scroll area
     * start.
     */
    val statusBar by lazy { View(context) }

    private val title by lazy {
        AppCompatTextView(context).setTitle("")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy { ContentView2(context) }

    private val scroll by lazy {
        NestedScrollView(context).apply {

            setBackgroundColor(0xFFE9E9E9.toInt())

            overScrollMode = View.OVER_SCROLL_NEVER

            // With 120dp bottom padding left unclipped, the last content can scroll clear of the
            // bottom edge.
            clipToPadding = false
            setPadding(0, 0, 0, 120.dp)
            addView(content)
            // Full width with wrap-content height lets content grow taller than the viewport, so
            // it scrolls.
            content.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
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
        // Set before measureChildren so the arrow is measured at 48x46dp.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // statusBar + 24 + title + 24 + scroll
        scroll.setLayoutParams(
            width = measuredWidth,
            height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
        ).also {
            // Remeasured because measureChildren used the old params; e.g. 800dp minus a 24dp bar,
            // a 30dp title and 48dp of gaps leaves 698dp.
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight)
        // Pinned 38dp from the left and centered on the title; a title shorter than the arrow
        // gives a negative offset, so the arrow rises above the title's top.
        back.layout(38.dp, title.top + ((title.measuredHeight - back.measuredHeight) / 2), 38.dp + back.measuredWidth, title.top + ((title.measuredHeight - back.measuredHeight) / 2) + back.measuredHeight)
        scroll.layout(0, title.bottom + 24.dp, scroll.measuredWidth, title.bottom + 24.dp + scroll.measuredHeight)
    }
}
