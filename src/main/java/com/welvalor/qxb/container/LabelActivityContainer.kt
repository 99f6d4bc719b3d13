/*
 * Builds a label-tagging screen as a custom ViewGroup that places every child by hand instead of
 * using layout params for position. Children are created lazily, added once in init, measured in
 * onMeasure and positioned in onLayout. The refresh list's height is computed in onMeasure from
 * the other rows' measured heights, and the same fixed gaps are reused in onLayout. Changing a gap
 * in one method without the other makes the list overlap the bottom bar.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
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
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView12
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Every child is added in init without explicit params, so each starts with ViewGroup's default
 * wrap-content params until onMeasure replaces some of them.
 */
class LabelActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("打标签")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val date: ItemSelectView12 by lazy {
        ItemSelectView12(context).apply {
            name.text = "生成时间"
        }
    }

    val mastery: ItemSelectView12 by lazy {
        ItemSelectView12(context).apply {
            name.text = "掌握程度"
        }
    }

    val source: ItemSelectView12 by lazy {
        ItemSelectView12(context).apply {
            name.text = "错题来源"
        }
    }

    val more: ItemSelectView12 by lazy {
        ItemSelectView12(context).apply {
            name.text = "更多筛选"
            // INVISIBLE rather than GONE keeps the arrow's space, so this item measures like the
            // other three filter items.
            arrow.visibility = View.INVISIBLE
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With clipping off, the last rows can scroll into the 50dp bottom padding instead of
            // being cut off at it.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            // The list is the refresh layout's only child, so pull-to-refresh wraps the whole
            // list.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val empty: EmptyView by lazy {
        EmptyView(context).apply {
            des.text = "暂无错题"
            // Starts hidden but is still measured and laid out, so showing it later needs no new
            // layout pass for its position.
            visibility = View.INVISIBLE
        }
    }

    val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val allSelector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val allDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "全选"
        }
    }

    val button: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44f.dp
            gravity = Gravity.CENTER
            // The initial count is zero and is part of the plain text, so callers must rewrite the
            // whole string to change it.
            text = "打标签（0）"
        }
    }

    /**
     * Add order is draw order: later children are drawn over earlier ones, so empty is drawn over
     * refresh.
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
        // This runs first so that measuredWidth and measuredHeight are set before the fixed-size
        // params below read them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)
        button.setLayoutParams(360.dp, 88.dp)
        // This measures refresh with its earlier params; it is measured again below once the other
        // heights are known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Refresh must be measured last because its height subtracts the already measured heights
        // plus 136dp of fixed gaps. Example with 1dp per unit: 1000 - 40 status - 40 title - 88
        // button - 12 line - 136 = 684.
        measureChild(
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 84.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title is centred horizontally, 24dp below the status bar. That 24dp is one of the
        // gaps subtracted in onMeasure.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight
        )
        // The back arrow sits 38dp from the left and is vertically centred on the title row.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)
        // The list starts 84dp under the title. With the onMeasure height, its bottom ends line2's
        // height plus 14dp above the button's top.
        refresh.layout(0, title.bottom + 84.dp, refresh.measuredWidth, title.bottom + 84.dp + refresh.measuredHeight)
        // The four filter items share one row centred in the 84dp band between title and list.
        // Each item is placed after the previous one's width, and all of them use date's height
        // for their vertical position.
        date.layout(12.dp, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2, 12.dp + date.measuredWidth, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2 + date.measuredHeight)
        mastery.layout(12.dp + date.measuredWidth, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2, 12.dp + date.measuredWidth + mastery.measuredWidth, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2 + date.measuredHeight)
        source.layout(12.dp + date.measuredWidth + mastery.measuredWidth, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2, 12.dp + date.measuredWidth + mastery.measuredWidth + source.measuredWidth, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2 + date.measuredHeight)
        more.layout(12.dp + date.measuredWidth + mastery.measuredWidth + source.measuredWidth, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2, 12.dp + date.measuredWidth + mastery.measuredWidth + source.measuredWidth + more.measuredWidth, title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2 + date.measuredHeight)
        // This is laid out after refresh and added after it, so the empty view shows 44dp down
        // inside the list area.
        empty.layout(0, refresh.top + 44.dp, empty.measuredWidth, refresh.top + 44.dp + empty.measuredHeight)
        // The divider overlaps the top of the list and is drawn above it because it was added
        // later.
        line2.layout(0, refresh.top, line2.measuredWidth, refresh.top + line2.measuredHeight)
        // The button is pinned 40dp from the right and 14dp from the bottom; the rows below are
        // centred on it, so it must be laid out first.
        button.layout(measuredWidth - 40.dp - button.measuredWidth, measuredHeight - 14.dp - button.measuredHeight, measuredWidth - 40.dp, measuredHeight - 14.dp)
        allSelector.layout(56.dp, button.top + (button.measuredHeight - allSelector.measuredHeight) / 2, 56.dp + allSelector.measuredWidth, button.top + (button.measuredHeight - allSelector.measuredHeight) / 2 + allSelector.measuredHeight)
        // The text follows the selector with a 10dp gap and is centred on the button's height.
        allDes.layout(56.dp + allSelector.measuredWidth + 10.dp, button.top + (button.measuredHeight - allDes.measuredHeight) / 2, 56.dp + allSelector.measuredWidth + 10.dp + allDes.measuredWidth, button.top + (button.measuredHeight - allDes.measuredHeight) / 2 + allDes.measuredHeight)
    }
}
