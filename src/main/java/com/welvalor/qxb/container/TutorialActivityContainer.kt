/*
 * Builds a tutorial screen as a hand-measured ViewGroup: a status bar strip at the top, a centred
 * title with a back arrow beside it, and a pull-to-refresh two-column grid filling the rest, with
 * an empty-state view over the grid. Reading each lazy child in init creates it, and the add order
 * sets the drawing order, so refresh draws above empty. onMeasure sizes the refresh area from the
 * height left after the header. onLayout then stacks the children top-down from those measured
 * sizes.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.view.EmptyView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TutorialActivityContainer(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            text = "新手教程"
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 2)
            clipToPadding = false
            // With clipToPadding off, the 50.dp bottom padding lets the last row scroll clear of
            // the bottom edge while items still draw into that strip.
            setPadding(0, 0, 0, 50.dp)
        }
    }
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
            // The grid is fixed at 640.dp wide, and the refresh layout adds 16.dp padding on each
            // side.
            content.setLayoutParams(640.dp, ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(16.dp, 0, 16.dp, 0)
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无教程"
            // INVISIBLE rather than GONE keeps it measured and laid out, so callers only need to
            // flip visibility when the list is empty.
            visibility = INVISIBLE
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(empty)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Set before measureChildren so the back arrow is measured at exactly 48.dp by 46.dp.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Both 24.dp gaps are subtracted, one above and one below the title. Because refresh is
        // bottom-aligned in onLayout, its top then sits 24.dp under the title. For example, 1600
        // px total minus a 60 px status bar and a 40 px title leaves 1500 px minus 48.dp.
        refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp)
        // Re-measured on its own because measureChildren ran with the previous layout params.
        measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = title.measuredWidth + titleLeft
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres the arrow on the title's line. A 40 px title and a 46 px arrow give an offset of
        // -3, so the arrow sticks out 3 px above the title.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val refreshTop = measuredHeight - refresh.measuredHeight
        val refreshBottom = refreshTop + refresh.measuredHeight
        val refreshLeft = 0
        val refreshRight = refreshLeft + refresh.measuredWidth
        refresh.layout(refreshLeft, refreshTop, refreshRight, refreshBottom)

        // The empty view sits 44.dp below the grid top, flush left, at its own measured width.
        val emptyTop = refresh.top + 44.dp
        val emptyBottom = emptyTop + empty.measuredHeight
        val emptyLeft = 0
        val emptyRight = emptyLeft + empty.measuredWidth
        empty.layout(emptyLeft, emptyTop, emptyRight, emptyBottom)
    }
}
