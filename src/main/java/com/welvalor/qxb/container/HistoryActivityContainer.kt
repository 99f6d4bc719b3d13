/*
 * Lays out a history screen as a vertical stack: status bar, a centered title with a back arrow, a
 * divider, a row of three filter selectors, a second divider, and a pull-to-refresh list with an
 * empty-state view over it. onMeasure sizes the children, then gives the refresh container exactly
 * the height left under the header. onLayout anchors that container to the bottom, so its top
 * meets the header. Both the title text and the list height depend on whether userGradeSelected is
 * "驾考".
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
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
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView6
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class HistoryActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }
    /**
     * The text is picked once, on first access during init, so a later change to userGradeSelected
     * does not update it.
     */
    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle(if (userGradeSelected?.des == "驾考") "文字题" else "名师精选")
    }
    /**
     * onMeasure fixes it at 48dp by 46dp, and the padding centers the arrow inside that box.
     */
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val grade by lazy {
        ItemSelectView6(context).apply {
            name.text = "全部年级"
        }
    }
    val subject by lazy {
        ItemSelectView6(context).apply {
            name.text = "全部科目"
        }
    }
    val area by lazy {
        ItemSelectView6(context).apply {
            name.text = "所在地区"
        }
    }
    /**
     * With clipToPadding off, the 40dp bottom padding lets the last item scroll clear of the edge
     * while items still draw through the padding.
     */
    val content by lazy {
        RecyclerView(context).apply {
            clipToPadding = false
            setPadding(0, 6.dp, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }
    /**
     * The list is added as the refresh layout's only child, not to this container.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }
    /**
     * Invisible rather than gone, so it is still measured and laid out and can be shown without a
     * new layout pass.
     */
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无真题"
            visibility = View.INVISIBLE
        }
    }
    /**
     * line2 sits under the title and line under the filter row. onMeasure sizes both to the
     * container width and 4dp tall.
     */
    private val line2 by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }
    val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(grade)
        addView(subject)
        addView(area)
        addView(refresh)
        // Added after refresh, so it is drawn above the list.
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this container's own size first, because the divider widths and the refresh height
        // are computed from measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // Gives the header views their heights. Refresh is measured again below, once its height
        // is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Refresh is bottom-anchored in onLayout, so its height sets where its top lands. In this
        // case the filter row and its two 18dp gaps are not subtracted, so its top ends one line
        // height below line2 and, added after them, it is drawn over grade, subject and area.
        if (userGradeSelected?.des == "驾考") {
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp
            )
                .apply {
                    measureChild(
                        this,
                        widthMeasureSpec,
                        heightMeasureSpec
                    )
                }
        } else {
            // The header is subtracted piece by piece. For example, with a 640dp container, a 24dp
            // status bar, a 20dp title, 4dp lines and a 30dp grade row, the list gets
            // 640-24-20-4-4-30-36-48 = 474dp. Its top then lands at 166dp, which is exactly
            // line.bottom.
            refresh.setLayoutParams(
                measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp
            )
                .apply {
                    measureChild(
                        this,
                        widthMeasureSpec,
                        heightMeasureSpec
                    )
                }
        }
    }

    /**
     * The order of the steps matters. back reads title.top, the filter row reads line2.bottom,
     * line reads grade.bottom, and empty reads refresh.top.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@HistoryActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centers the arrow vertically on the title, while the title stays centered across the
            // full width.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line2.apply {
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        grade.apply {
            val top = line2.bottom + 18.dp
            val bottom = top + measuredHeight
            val left = 50.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        subject.apply {
            val top = line2.bottom + 18.dp
            // subject and area take grade's height instead of their own, so all three selectors
            // share one row box.
            val bottom = top + grade.measuredHeight
            val left = (this@HistoryActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        area.apply {
            val top = line2.bottom + 18.dp
            val bottom = top + grade.measuredHeight
            // Right-aligned with the same 50dp margin grade has on the left, while subject is
            // centered between the two.
            val right = this@HistoryActivityContainer.measuredWidth - 50.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        line.apply {
            val top = grade.bottom + 18.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        refresh.apply {
            // Its top depends only on the height onMeasure gave it.
            val bottom = this@HistoryActivityContainer.measuredHeight
            val top = bottom - refresh.measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        empty.apply {
            // Sits 44dp below the top of the list, whichever height branch was taken.
            val top = refresh.top + 44.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
