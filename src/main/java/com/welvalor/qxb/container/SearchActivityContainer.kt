/*
 * Lays out a search screen in code. A status-bar spacer sits on top, then a header row where a
 * search field sits over an empty-text title, with a back arrow at the left. Below come a divider
 * line and a pull-to-refresh list filling the rest, with an empty-state view over the list.
 * onMeasure sizes the refresh container to the space left below the header, and onLayout pins it
 * to the bottom edge and places the divider and empty view relative to its top. The title shows no
 * text but is still measured and laid out, because its bounds position the back arrow and search
 * field.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.SearchView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class SearchActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val search by lazy {
        SearchView(context)
    }

    val content by lazy {
        // With clipToPadding off, rows still draw inside the 6 dp top and 40 dp bottom padding
        // while scrolling, and the last row can scroll up clear of the bottom gap.
        RecyclerView(context).apply {
            clipToPadding = false
            setPadding(0, getDp(6), 0, getDp(40))
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(-0xf0f10)
        }
    }

    /**
     * The list is wrapped here, so content is a child of refresh, not of this container; only
     * refresh is added in init.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(-0xd6932a)
        }
    }

    /**
     * Starts invisible, so it keeps its layout slot and showing it needs only a visibility change.
     */
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无资料"
            visibility = View.INVISIBLE
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(-0xc0c0d)
        }
    }


    /**
     * empty is added after refresh so it draws on top of the list.
     */
    init {
        setBackgroundColor(-0xf0f10)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(search)
        addView(refresh)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        // Set after super.onMeasure, which is when measuredWidth holds this container's width.
        line.setLayoutParams(measuredWidth, getDp(4))
        measureChildren(widthMeasureSpec, heightMeasureSpec)


        // Refresh height is what remains below the header: for example 2000 px total minus a 60 px
        // status bar, a 50 px title, a 4 px line and two 24-dp gaps. It is measured last because
        // it reads the heights measured just above.
        if (reviewMode) {
            measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - getDp(24) - getDp(24)), widthMeasureSpec, heightMeasureSpec)
        } else {
            measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - getDp(24) - getDp(24)), widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // Centers the search field on the title's box in both directions, so the title's measured
        // size, not its text, sets where the search field goes.
        val searchTop = title.top + (title.measuredHeight - search.measuredHeight) / 2
        val searchBottom = searchTop + search.measuredHeight
        val searchLeft = title.left + (title.measuredWidth - search.measuredWidth) / 2
        val searchRight = searchLeft + search.measuredWidth
        search.layout(searchLeft, searchTop, searchRight, searchBottom)

        // Anchored to the bottom edge, so the header gaps above come from the height subtraction
        // in onMeasure rather than from offsets here.
        val refreshBottom = measuredHeight
        val refreshTop = refreshBottom - refresh.measuredHeight
        val refreshLeft = 0
        val refreshRight = refreshLeft + refresh.measuredWidth
        refresh.layout(refreshLeft, refreshTop, refreshRight, refreshBottom)

        // Sits 44 dp below the top of the list area, overlapping the list rather than replacing
        // it.
        val emptyTop = refresh.top + getDp(44)
        val emptyBottom = emptyTop + empty.measuredHeight
        val emptyLeft = 0
        val emptyRight = emptyLeft + empty.measuredWidth
        empty.layout(emptyLeft, emptyTop, emptyRight, emptyBottom)

        // Placed after refresh because it hangs directly above refresh.top; the measured refresh
        // height already subtracts the line, so the line fills that reserved slot.
        val lineBottom = refresh.top
        val lineTop = lineBottom - line.measuredHeight
        val lineLeft = 0
        val lineRight = lineLeft + line.measuredWidth
        line.layout(lineLeft, lineTop, lineRight, lineBottom)
    }

}
