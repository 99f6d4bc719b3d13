/*
 * Builds a screen as a hand-laid-out stack: a status bar spacer at the top, then a centred title
 * with a back arrow on a white band, then two ItemContentView20 pickers resting on a grey divider,
 * then a pull-to-refresh list that fills the remaining height. onMeasure first measures every
 * child and then re-measures the title band and the list from the status bar's and title's
 * measured heights, so onLayout can stack them with fixed dp gaps. The list's height is computed
 * so that it ends exactly at this view's bottom edge.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemContentView20
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ProblemActivityContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Its measured height is the offset that pushes the title, the title band and everything below
     * them down.
     */
    val statusBar: View by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("题目推荐") }

    val back: AppCompatImageView by lazy { AppCompatImageView(context).apply {
        setImageResource(com.welvalor.qxb.R.drawable.icon_arrow_left_black)
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    } }

    /**
     * Added first in init so it draws beneath the status bar, the back arrow and the title.
     */
    private val titleBackground: View by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }

    val line: View by lazy { View(context).apply { setBackgroundColor(0xFFE0E0E0.toInt()) } }

    val subject: ItemContentView20 by lazy { ItemContentView20(context).apply { name.text = "科目" } }

    val type: ItemContentView20 by lazy { ItemContentView20(context).apply { name.text = "题型" } }

    /**
     * With clipToPadding off, the 50dp bottom padding is extra scroll room, and rows still draw
     * across it.
     */
    val content: RecyclerView by lazy { RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        clipToPadding = false
        setPadding(0, 0, 0, 50.dp)
    } }

    /**
     * Creating this also creates the lazy content list and nests it inside.
     */
    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    /**
     * The order of addView is the drawing order, so later children draw over earlier ones.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(subject)
        addView(type)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These are set before measureChildren so that the first pass already uses the fixed
        // back-arrow size and the full-width divider.
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This runs after measureChildren because it reads the measured heights. It spans the
        // status bar and the title plus 24dp above and below the title, matching the gaps used in
        // onLayout.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 72.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val statusHeight = statusBar.bottom + 24.dp
        title.layout((measuredWidth - title.measuredWidth) / 2, statusHeight, title.measuredWidth + (measuredWidth - title.measuredWidth) / 2, statusHeight + title.measuredHeight)
        // Centres the arrow vertically on the title. If the arrow is taller than the title, the
        // offset is negative and the arrow reaches above the title's top.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)
        titleBackground.layout(0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight)
        val top = title.bottom + 72.dp
        line.layout(0.dp, top, line.measuredWidth + 0.dp, top + line.measuredHeight)
        // Sits 6dp above the divider, inset 66dp from the left. type mirrors it from the right
        // edge.
        subject.layout(66.dp, line.top - 6.dp - subject.measuredHeight, 66.dp + subject.measuredWidth, line.top - 6.dp)
        // type shares the subject's vertical bounds
        type.layout(measuredWidth - 66.dp - type.measuredWidth, line.top - 6.dp - subject.measuredHeight, measuredWidth - 66.dp, line.top - 6.dp)
        refresh.layout(0, line.bottom, 0 + refresh.measuredWidth, line.bottom + refresh.measuredHeight)
    }
}
