/*
 * Builds a screen as a custom ViewGroup that stacks a status-bar spacer, a centered title with a
 * back arrow beside it, a selector row and a vertical list. onMeasure measures every child first,
 * then gives the list whatever height is left below the selector and measures it again. onLayout
 * places the children top to bottom from those measured sizes. The two 24dp gaps subtracted in
 * onMeasure match the gaps above the title and above the selector in onLayout, so the two methods
 * must change together.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemSelectView7
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ZSDXXActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Nothing here sizes this spacer, yet its measured height sets both the title's top and the
     * list's height.
     */
    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("知识点学习")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val select: ItemSelectView7 by lazy {
        ItemSelectView7(context).apply {
            knowledgeAllSelected.visibility = View.VISIBLE
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipping off and 20dp of bottom padding, items scroll through the padded strip
            // while the last item can still rest 20dp above the bottom edge.
            clipToPadding = false
            setPadding(0, 0, 0, 20.dp)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(select)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets the container's own measured size, which the list height below reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Example, if 24.dp is 48px: a height of 2000px minus status bar 60, title 50 and selector
        // 100, minus 96 for both gaps, gives the list 1694px.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - select.measuredHeight - 24.dp - 24.dp
        )
        // A second measurement is needed because measureChildren measured the list before its
        // height was known.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = title.measuredHeight + titleTop
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // The arrow is centered vertically on the title; a 100px title and a 92px arrow give a 4px
        // offset from the title's top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val selectTop = title.bottom + 24.dp
        val selectBottom = selectTop + select.measuredHeight
        val selectRight = select.measuredWidth + 0
        select.layout(0, selectTop, selectRight, selectBottom)

        // The list starts right at the selector's bottom with no gap, so only the title and
        // selector gaps are reserved.
        val contentTop = selectBottom
        val contentBottom = contentTop + content.measuredHeight
        val contentRight = content.measuredWidth + 0
        content.layout(0, contentTop, contentRight, contentBottom)
    }
}
