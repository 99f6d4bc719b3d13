/*
 * Builds a delete-papers screen as a hand-laid-out ViewGroup: a white title bar with a back icon,
 * four filter selectors above a divider, a pull-to-refresh list, and a bottom bar with a
 * select-all label and a batch-delete button. Every child is created lazily and added in init, and
 * that add order is the drawing order, so titleBackground draws beneath the status bar, back icon
 * and title. onMeasure fixes some children's sizes, measures them all, then re-measures the two
 * children whose sizes depend on other children's heights. onLayout places everything at fixed
 * offsets chained from the status bar's bottom downward and from the bottom edge upward.
 */
package com.welvalor.wrongbook.recommend.ai.look.delete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.look.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Takes the top strip at its measured height; every vertical position in onLayout is offset
     * from its bottom.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("删除试卷")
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
    val line by lazy {
        View(context).apply {
            setBackgroundColor(-0x1f1f20)
        }
    }
    val date by lazy {
        ItemSelectView(context).apply {
            name.text = "生成时间"
        }
    }
    val subject by lazy {
        ItemSelectView(context).apply {
            name.text = "科目"
        }
    }
    val state by lazy {
        ItemSelectView(context).apply {
            name.text = "批改状态"
        }
    }
    val mode by lazy {
        ItemSelectView(context).apply {
            name.text = "组卷方式"
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, the 50dp bottom padding lets the last rows scroll up out of
            // the list's bottom edge instead of sitting flush against it.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }
    /**
     * Adds content as its only child, so first touching refresh also creates the list.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    val select by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff296cd6.toInt())
            gravity = Gravity.CENTER_VERTICAL
            10.dp.also { setPadding(it, it, it, it) }
            val icon = ResourcesCompat.getDrawable(resources,
                com.welvalor.wrongbook.core.R.drawable.ic_core_circle_point_selector, null
            )
            icon?.let {
                compoundDrawablePadding = 20.dp
                // setCompoundDrawables draws the icon with exactly these bounds, a 28dp square
                // shifted 1dp down, rather than its intrinsic size.
                it.setBounds(0, 1.dp, 28.dp, 29.dp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "全选"
        }
    }
    val button by lazy {
        TextView(context).apply {
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "批量删除"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(date)
        addView(subject)
        addView(state)
        addView(mode)
        addView(refresh)
        addView(select)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own measured size from the specs; the height arithmetic below reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes go in before measureChildren so that pass measures with them.
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        button.setLayoutParams(360.dp, 88.dp)
        // Measures every child that is not GONE; statusBar and title heights are only known after
        // this, which is why the next two children are measured again.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Covers from the top down to 24dp below the title, matching the 24dp gap above the title
        // in onLayout.
        titleBackground.setLayoutParams(
            measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
        ).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
        refresh.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 116.dp - 24.dp - 72.dp
        ).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(
            0, 0, measuredWidth, statusBar.measuredHeight
        )
        // Title sits 24dp under the status bar, centered horizontally.
        val top: Int = statusBar.bottom + 24.dp
        val bottom = top + title.measuredHeight
        val left = (measuredWidth - title.measuredWidth) / 2
        title.layout(left, top, left + title.measuredWidth, bottom)
        // Centers the back icon vertically on the title row.
        val y = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.dp, y, 38.dp + back.measuredWidth, y + back.measuredHeight)
        titleBackground.layout(
            0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight
        )
        // The 72dp gap between title and divider holds the filter row.
        val t1: Int = title.bottom + 72.dp
        line.layout(0, t1, line.measuredWidth, t1 + line.measuredHeight)

        // Filters are bottom-aligned 6dp above the divider and packed left to right from 12dp at
        // their measured widths, with no wrapping.
        val b1 = line.top - 6.dp
        val t2 = b1 - date.measuredHeight
        val l1: Int = 12.dp
        date.layout(l1, t2, l1 + date.measuredWidth, b1)
        subject.layout(date.right, t2, date.right + subject.measuredWidth, b1)
        state.layout(subject.right, t2, subject.right + state.measuredWidth, b1)
        mode.layout(state.right, t2, state.right + mode.measuredWidth, b1)
        refresh.layout(0, line.bottom, refresh.measuredWidth, line.bottom + refresh.measuredHeight)

        // Button is pinned 14dp above the bottom and 40dp from the right edge.
        val bottom1: Int = measuredHeight - 14.dp
        val top1 = bottom1 - button.measuredHeight
        val left1: Int = measuredWidth - 40.dp - button.measuredWidth
        button.layout(left1, top1, left1 + button.measuredWidth, bottom1)

        // Select-all is centered vertically on the button and starts 56dp from the left.
        val y1 = button.top + (button.measuredHeight - select.measuredHeight) / 2
        val x1: Int = 56.dp
        select.layout(x1, y1, x1 + select.measuredWidth, y1 + select.measuredHeight)
    }
}
