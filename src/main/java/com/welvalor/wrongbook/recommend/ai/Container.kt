/*
 * Builds this screen's view tree in code: a status-bar spacer, a centred title with a back button
 * to its left, a white header strip behind them, and a pull-to-refresh list filling the rest.
 * Children are created lazily but all attached in init, with the header background added first so
 * the status bar, back button and title draw over it. Measuring runs in two passes because the
 * header and list sizes are derived from children measured first.
 */
package com.welvalor.wrongbook.recommend.ai

import android.annotation.SuppressLint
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

@SuppressLint("ViewConstructor")
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("AI推荐")
    }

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
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // The 50dp bottom padding, with clipToPadding off, lets the last rows scroll clear of
            // the bottom edge while items still draw into the padded area.
            setPadding(0, 0, 0, 50.dp)
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // Every child is measured once here so statusBar and title have heights before the header
        // and list sizes are worked out from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The header height is the status bar plus the title plus 24dp above and below the title.
        // For example, a 24dp status bar and a 20dp title give 92dp.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
        // The list gets whatever height remains below the header.
        measureChild(
            refresh.setLayoutParams(measuredWidth, measuredHeight - titleBackground.measuredHeight),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // The back button sits 38dp from the left and is centred vertically on the title.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        refresh.layout(
            0, titleBackground.bottom,
            refresh.measuredWidth, titleBackground.bottom + refresh.measuredHeight
        )
    }

}
