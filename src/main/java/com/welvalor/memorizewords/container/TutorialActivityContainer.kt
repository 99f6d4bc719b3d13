/*
 * Builds a screen in code: a status-bar placeholder, a centered title with a back icon beside it,
 * a swipe-to-refresh two-column grid, and an empty-state view laid over the grid. Each child is
 * created lazily and attached in init, so all of them exist before the first measure. onMeasure
 * gives refresh the height left after the status bar, the title and two 24.dp gaps. onLayout then
 * stacks the children from the top and pins refresh to the bottom edge.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.view.EmptyView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TutorialActivityContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Its size is never set in this file, yet its measured height shifts the title, the back icon
     * and the refresh height.
     */
    val statusBar: View by lazy {
        View(
            context
        )
    }
    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            text = "新手教程"
        }
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 2)
            // With clipToPadding off, the 50.dp bottom padding lets the last grid row scroll up
            // clear of the bottom edge while items still draw into that strip.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }
    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            addView(this@TutorialActivityContainer.content)
            setColorSchemeColors(0xff296cd6.toInt())
            // The grid's width is a fixed 640.dp and does not follow the container's width.
            this@TutorialActivityContainer.content.setLayoutParams(width = 640.dp, height = ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(16.dp, 0, 16.dp, 0)
        }
    }

    val empty: EmptyView by lazy {
        EmptyView(context).apply {
            des.text = "暂无教程"
            // INVISIBLE rather than GONE keeps it in measureChildren and onLayout, so it already
            // has a position when it is shown.
            visibility = View.INVISIBLE
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(refresh)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Set before measureChildren so the 48 by 46.dp size applies in this same pass.
        back.setLayoutParams(width = 48.dp, height = 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val rw = measuredWidth
        // Example: with a measured height of 1600, a status bar of 60, a title of 40 and each
        // 24.dp at 24, rh is 1452.
        val rh =
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
        refresh.setLayoutParams(width = rw, height = rh)
        // Refresh is measured a second time because rh depends on heights known only after
        // measureChildren.
        measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var titleT = statusBar.bottom + 24.dp
        var titleB = titleT + title.measuredHeight
        var titleL = (measuredWidth - title.measuredWidth) / 2
        var titleR = titleL + title.measuredWidth
        title.layout(titleL, titleT, titleR, titleB)

        // Centers the icon on the title: a 40-tall title and a 46-tall icon give backT = title.top
        // - 3.
        var backT = title.top + (title.measuredHeight - back.measuredHeight) / 2
        var backB = backT + back.measuredHeight
        var backL = 38.dp
        var backR = backL + back.measuredWidth
        back.layout(backL, backT, backR, backB)

        // Anchored to the bottom, so its top lands 24.dp under the title, which matches the rh
        // subtraction.
        refresh.layout(0, measuredHeight - refresh.measuredHeight, refresh.measuredWidth, measuredHeight)

        // Left-aligned, 44.dp below the top of the grid.
        empty.layout(0, refresh.top + 44.dp, empty.measuredWidth, refresh.top + 44.dp + empty.measuredHeight)
    }



}
