/*
 * Builds an order-list screen in code: a white header band holding a status-bar spacer, a centered
 * title and a back button, above a pull-to-refresh list with an empty-state view. onMeasure first
 * measures every child, then sizes the header band from the status-bar and title heights and gives
 * the refresh view the rest of the height. onLayout stacks the header, then the refresh view below
 * it.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.EmptyView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class OrderActivityContainer constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title by lazy { AppCompatTextView(context).setTitle("我的订单") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Added first, so it is drawn behind the status bar, title and back button.
     */
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(0xffffffff.toInt()) } }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The 50dp bottom padding with clipping off lets the last rows scroll fully clear of
            // the bottom edge.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val empty by lazy { EmptyView(context).apply { des.text = "暂无订单"; visibility = View.INVISIBLE} }

    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(empty)
        // Added after the empty view, so the refresh view is drawn on top of it.
        addView(refresh)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // Must run before the next two measures, which read the status bar and title heights from
        // this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
        // Takes the remaining height, e.g. 800dp minus a 92dp header leaves 708dp.
        measureChild(
            refresh.setLayoutParams(measuredWidth, measuredHeight - titleBackground.measuredHeight),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight,
        )
        // Placed 38dp from the left and vertically centered on the title row.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight,
        )
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        refresh.layout(0, titleBackground.bottom, refresh.measuredWidth, titleBackground.bottom + refresh.measuredHeight)
        // Starts 44dp below the top of the refresh view, overlapping its area.
        empty.layout(0, refresh.top + 44.dp, empty.measuredWidth, refresh.top + 44.dp + empty.measuredHeight)
    }
}
