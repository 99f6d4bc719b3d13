package com.welvalor.wrongbook.recommend.ai.paper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {
    init {
        setBackgroundColor(Color.WHITE)
    }

    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("最新试卷") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val line by lazy { View(context).apply { setBackgroundColor(0xffe0e0e0.toInt()) } }
    val subject by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // With clipToPadding off, the last tab can scroll clear of the 50dp end padding.
            clipToPadding = false
            setPadding(0, 0, 50.dp, 0)
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    init {
        // Added first so it draws behind the status bar and title row.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(subject)
        addView(refresh)
    }

    /**
     * Layout params for back, line and subject are set before measureChildren so they are measured
     * at these fixed sizes; measureChildren alone would measure titleBackground and refresh at
     * stale or default sizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        subject.setLayoutParams(measuredWidth, 44.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This depends on the measured heights of statusBar and title, so it can only be sized
        // after measureChildren and is then measured again.
        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
        ).apply { measureChild(this, widthMeasureSpec, heightMeasureSpec) }
        // The subtracted parts match onLayout: 24dp above the title plus a 72dp gap to the line,
        // so refresh fills the rest down to the bottom edge.
        refresh.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 72.dp
        ).apply { measureChild(this, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(
            titleLeft,
            titleTop,
            titleLeft + title.measuredWidth,
            titleTop + title.measuredHeight
        )
        // Centers back vertically on the title text.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.dp, backTop, 38.dp + back.measuredWidth, backTop + back.measuredHeight)
        titleBackground.layout(
            0,
            0,
            titleBackground.measuredWidth,
            titleBackground.measuredHeight
        )
        line.layout(
            0.dp,
            title.bottom + 72.dp,
            0.dp + line.measuredWidth,
            title.bottom + 72.dp + line.measuredHeight
        )
        // The subject tabs sit just above the divider line
        subject.layout(
            0.dp,
            line.top - 6.dp - subject.measuredHeight,
            0.dp + subject.measuredWidth,
            line.top - 6.dp
        )
        refresh.layout(
            0,
            line.bottom,
            refresh.measuredWidth,
            line.bottom + refresh.measuredHeight
        )
    }
}
