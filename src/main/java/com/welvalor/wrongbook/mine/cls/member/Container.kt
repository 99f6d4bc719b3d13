/*
 * Custom header-and-list screen for a member list: a white header band holds a status bar spacer,
 * a centred title and back and exit icons, and a swipe-to-refresh list fills the space below. The
 * children are built lazily and added in the init block. onMeasure first sizes the header band,
 * then gives the list all of the remaining height. onLayout stacks the views from those measured
 * sizes, so both methods must use the same 24dp spacing above and below the title.
 */
package com.welvalor.wrongbook.mine.cls.member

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
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("圈成员")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val exit by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_mine_class_exit)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * Added first in the init block so it is drawn beneath the status bar, icons and title.
     */
    private val titleBackground by lazy {
        View(context).apply { setBackgroundColor(Color.WHITE) }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, rows scroll through the 50dp bottom padding, and the last
            // row can still be scrolled clear of the screen bottom.
            clipToPadding = false
            setPadding(0, 12.dp, 0, 50.dp)
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // The list is the only child of the refresh layout, so pulling down anywhere on the
            // list starts a refresh.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFF0F0F0.toInt())

        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(exit)
        addView(title)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        exit.setLayoutParams(52.dp, 52.dp)

        // This pass also measures titleBackground and refresh with their earlier params; both are
        // measured again below once the title and status bar heights are known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )

        // Example: height 2000px, status bar 60, title 50, 24dp = 72px gives 2000 - 60 - 50 - 144
        // = 1746px for the list.
        measureChild(
            refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        ((statusBar.bottom + 24.dp).let {
            title.layout((measuredWidth - title.measuredWidth) / 2, it, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, it + title.measuredHeight)
        })

        (title.top + (title.measuredHeight - back.measuredHeight) / 2).let {
            back.layout(38.dp, it, 38.dp + back.measuredWidth, it + back.measuredHeight)
        }

        (title.top + (title.measuredHeight - exit.measuredHeight) / 2).let {
            exit.layout(measuredWidth - 30.dp - exit.measuredWidth, it, measuredWidth - 30.dp, it + exit.measuredHeight)
        }

        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)

        (title.bottom + 24.dp).let {
            refresh.layout(0, it, refresh.measuredWidth, it + refresh.measuredHeight)
        }
    }
}
