/*
 * Lays out an order-list screen: a white header holding a status-bar spacer, a centred title and a
 * back button, and below it a pull-to-refresh list with an empty-state view behind it. Measuring
 * runs in two passes: every child is first measured with its current params, then the header
 * background and the refresh area are resized from those results. The header background therefore
 * depends on the already measured statusBar and title, and the refresh area depends on the header
 * background's height.
 */
package com.welvalor.wrongbook.mine.order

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
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle("我的订单") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, the 50.dp bottom padding lets the last item scroll clear of
            // the bottom edge while items still draw through the padding area.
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
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无订单"
            // The view starts hidden, so it is shown only when its visibility is changed
            // elsewhere.
            visibility = INVISIBLE
        }
    }

    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        // Add order sets draw order: titleBackground is drawn first, under the header views, and
        // refresh is drawn over empty.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(empty)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // setLayoutParams returns the view here, so it can go straight into measureChild. Example:
        // if statusBar is 60px, title is 40px and 24.dp is 48px, the header height is 60+40+48+48
        // = 196.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
        // refresh fills the height left below the header, so a 2000px container with a 196px
        // header gives 1804px.
        measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - titleBackground.measuredHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight)
        // back is centred vertically on the title's row, 38.dp from the left edge.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        refresh.layout(0, titleBackground.bottom, refresh.measuredWidth, titleBackground.bottom + refresh.measuredHeight)
        // empty sits 44.dp below the top of the refresh area and overlaps it rather than taking
        // separate space.
        empty.layout(0, refresh.top + 44.dp, empty.measuredWidth, refresh.top + 44.dp + empty.measuredHeight)
    }
}
