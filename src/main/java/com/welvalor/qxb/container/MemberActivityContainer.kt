/*
 * Builds a member-list screen in code: a white header band holding a status-bar spacer, a centered
 * title, a back icon on the left and an exit icon on the right, with a pull-to-refresh list
 * filling the space beneath. Each view is created lazily, but init adds them all at construction.
 * onMeasure sizes the header band and the refresh area from the measured status bar and title.
 * onLayout then stacks the views using the same heights, so the 24dp gaps in both methods must
 * stay in step.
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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class MemberActivityContainer(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle("圈成员") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }
    val exit: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_mine_class_exit)
            val dp = 10.getDp()
            setPadding(dp, dp, dp, dp)
        }
    }
    private val titleBackground: View by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Clipping is off and there is 12dp of top and 50dp of bottom padding, so rows scroll
            // through the padded edges yet rest inset at either end.
            clipToPadding = false
            setPadding(0, 12.getDp(), 0, 50.getDp())
        }
    }

    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFF0F0F0.toInt())
        // titleBackground is added first, so it draws beneath the status bar, icons and title that
        // are laid out on top of it.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(exit)
        addView(title)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure fixes this container's own measured size from the specs, and the list
        // height below is computed from that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.getDp(), 46.getDp())
        exit.setLayoutParams(52.getDp(), 52.getDp())
        // Every child is measured with the parent specs first, so statusBar and title have heights
        // before they size the band and the list.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.getDp() + 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec
        )
        // The list gets whatever height the band leaves. With a 1600px container, a 60px status
        // bar, a 40px title and 24.getDp() returning 30, the band is 160 and refresh gets 1440.
        measureChild(
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.getDp() - 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.getDp(),
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.getDp() + title.measuredHeight
        )
        // The icon is vertically centered on the title; if it is taller than the title, the offset
        // is negative and it reaches above the title's top.
        back.layout(
            38.getDp(),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.getDp() + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        exit.layout(
            measuredWidth - 30.getDp() - exit.measuredWidth,
            title.top + (title.measuredHeight - exit.measuredHeight) / 2,
            measuredWidth - 30.getDp(),
            title.top + (title.measuredHeight - exit.measuredHeight) / 2 + exit.measuredHeight
        )
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        // The list starts at title.bottom plus 24dp, the same point where titleBackground ends, so
        // it sits directly under the band.
        refresh.layout(0, title.bottom + 24.getDp(), refresh.measuredWidth, title.bottom + 24.getDp() + refresh.measuredHeight)
    }

}
