/*
 * Builds the delete-mistakes screen in code: a header with a status-bar spacer, back icon and
 * centred title, an optional row of four filter selectors, a pull-to-refresh list with an
 * empty-state overlay, and a bottom bar with a select-all toggle and a delete button. onMeasure
 * gives several children fixed sizes and measures every child. It then re-measures the refresh
 * container so it fills the height the header and bottom bar leave. onLayout stacks the header,
 * line2 and list from the top and pins the bottom bar to the bottom edge. Both passes branch on
 * getReviewMode(), so they must see the same mode or the list and the bottom bar will not line up.
 */
package com.welvalor.wrongbook.book.delete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.problem.view.ItemSelectView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.getReviewMode
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Draw order follows the addView order in init: empty sits over refresh, and line2 takes the 12dp
 * above the list.
 */
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * onMeasure sets no layout params for this view, so its height comes from whatever params it
     * carries when measured. That height is both subtracted from the list height and used as the
     * top offset for everything below.
     */
    val statusBar by lazy { View(context) }

    private val title by lazy { AppCompatTextView(context).setTitle("删除错题") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    /**
     * date, mastery, source and more are only placed by onLayout outside review mode. In review
     * mode onLayout does not position them.
     */
    val date by lazy { ItemSelectView(context).apply { name.text = "生成时间" } }

    val mastery by lazy { ItemSelectView(context).apply { name.text = "掌握程度" } }

    val source by lazy { ItemSelectView(context).apply { name.text = "错题来源" } }

    val more by lazy {
        ItemSelectView(context).apply {
            name.text = "更多筛选"
            arrow.visibility = View.INVISIBLE
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // The 50dp bottom padding, with clipToPadding off, leaves blank space after the last
            // item while rows can still scroll through the padded area.
            setPadding(0, 0, 0, getDp(50))
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // content is the only child added to refresh here, so the list's size follows the
            // height onMeasure gives refresh.
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无错题"
            visibility = View.INVISIBLE
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val allSelector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            setPadding(getDp(10))
        }
    }

    val allDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff296cd6.toInt())
            text = "全选"
        }
    }

    val button by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            // The label starts with a count of zero, and other code has to rewrite the text as the
            // selection changes.
            text = "删除（0）"
        }
    }

    /**
     * Each addView reads a lazy property, so every child is created during construction.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)
        addView(refresh)
        addView(empty)
        addView(date)
        addView(mastery)
        addView(source)
        addView(more)
        addView(line2)
        addView(allSelector)
        addView(allDes)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed sizes are assigned before measureChildren so these views are measured at them.
        // line2 can use measuredWidth because super.onMeasure has just set it.
        back.setLayoutParams(getDp(48), getDp(46))
        line2.setLayoutParams(measuredWidth, getDp(12))
        allSelector.setLayoutParams(getDp(46), getDp(46))
        button.setLayoutParams(getDp(360), getDp(88))

        // This pass also measures refresh with its earlier params. The measureChild below replaces
        // that result with the computed height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list fills the space between the header (with the filter row outside review mode) and the bottom bar
        measureChild(
            refresh.setLayoutParams(
                measuredWidth,
                if (getReviewMode()) {
                    // For example, with height 800, statusBar 24, title 40, button 88 and line2
                    // 12, the list gets 800-24-40-88-12-14-14-24-24 = 560. The two 24s are the
                    // title's top gap and the band under it. The two 14s are the gaps below and
                    // above the button.
                    measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - getDp(14) - getDp(14) - getDp(24) - getDp(24)
                } else {
                    // The same inputs give 500 here, because the 84dp band for the filter row
                    // replaces the 24dp band.
                    measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - getDp(14) - getDp(14) - getDp(84) - getDp(24)
                }
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres back on the title vertically; the offset goes negative if back is taller than
        // the title.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // line2 takes the 12dp reserved for it in onMeasure, just above the list; the filter
        // popups drop down from it.
        val line2Top = if (getReviewMode()) {
            // These band heights must match the ones subtracted in onMeasure, or the list will
            // overlap the button or leave a gap above it.
            title.bottom + getDp(24)
        } else {
            title.bottom + getDp(84)
        }
        val line2Bottom = line2Top + line2.measuredHeight
        val line2Left = 0
        val line2Right = line2Left + line2.measuredWidth
        line2.layout(line2Left, line2Top, line2Right, line2Bottom)

        // The list starts exactly where line2 ends, so the two never overlap.
        val refreshTop = line2Bottom
        val refreshBottom = refreshTop + refresh.measuredHeight
        val refreshLeft = 0
        val refreshRight = refreshLeft + refresh.measuredWidth
        refresh.layout(refreshLeft, refreshTop, refreshRight, refreshBottom)

        if (!getReviewMode()) {
            // Centres the row in the 84dp band between the title and line2.
            val dateTop = title.bottom + (line2Top - title.bottom - date.measuredHeight) / 2
            val dateBottom = dateTop + date.measuredHeight
            val dateLeft = getDp(12)
            val dateRight = dateLeft + date.measuredWidth
            date.layout(dateLeft, dateTop, dateRight, dateBottom)

            // The other three selectors share date's top and bottom and sit edge to edge to its
            // right, so the row spans the sum of the four measured widths, starting 12dp in.
            val masteryTop = dateTop
            val masteryBottom = dateBottom
            val masteryLeft = dateRight
            val masteryRight = masteryLeft + mastery.measuredWidth
            mastery.layout(masteryLeft, masteryTop, masteryRight, masteryBottom)

            val sourceTop = dateTop
            val sourceBottom = dateBottom
            val sourceLeft = masteryRight
            val sourceRight = sourceLeft + source.measuredWidth
            source.layout(sourceLeft, sourceTop, sourceRight, sourceBottom)

            val moreTop = dateTop
            val moreBottom = dateBottom
            val moreLeft = sourceRight
            val moreRight = moreLeft + more.measuredWidth
            more.layout(moreLeft, moreTop, moreRight, moreBottom)
        }

        // empty is placed over the list, 44dp below its top, at its own measured width from the
        // left edge.
        val emptyTop = refresh.top + getDp(44)
        val emptyBottom = emptyTop + empty.measuredHeight
        val emptyLeft = 0
        val emptyRight = emptyLeft + empty.measuredWidth
        empty.layout(emptyLeft, emptyTop, emptyRight, emptyBottom)

        // The bottom bar is anchored to measuredHeight, not to refresh, so only onMeasure's
        // arithmetic keeps the 14dp gap between the list and the button.
        val buttonBottom = measuredHeight - getDp(14)
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonRight = measuredWidth - getDp(40)
        val buttonLeft = buttonRight - button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)

        // Centres the selector on the button vertically: with a 46dp selector and an 88dp button,
        // the offset is 21dp.
        val allSelectorTop = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        val allSelectorBottom = allSelectorTop + allSelector.measuredHeight
        val allSelectorLeft = getDp(56)
        val allSelectorRight = allSelectorLeft + allSelector.measuredWidth
        allSelector.layout(allSelectorLeft, allSelectorTop, allSelectorRight, allSelectorBottom)

        val allDesTop = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        val allDesBottom = allDesTop + allDes.measuredHeight
        // The label sits 10dp right of the selector and is centred on the button the same way.
        val allDesLeft = allSelectorRight + getDp(10)
        val allDesRight = allDesLeft + allDes.measuredWidth
        allDes.layout(allDesLeft, allDesTop, allDesRight, allDesBottom)
    }
}
