/*
 * Builds a full-screen page in code: a status-bar spacer, a centered title with a back arrow,
 * grade and subject filter chips between two dividers, a pull-to-refresh list, an empty
 * placeholder, and a dimming popup that hosts two single-choice panels. Each child is created
 * lazily and added once in init, and that order sets the drawing order. onMeasure sizes the list
 * to fill the space left under the header. onLayout stacks the header from the top and pins the
 * list and popup to the bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.select.single.SelectSingleView
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView6
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ExpandActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    private val title: TextView by lazy {
        // The lazy block runs on first access, so the title picks its text once; a later change to
        // userGradeSelected does not update it.
        AppCompatTextView(context).setTitle(if (userGradeSelected?.des == "驾考") "图片题" else "思维拓展")
    }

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

    val content by lazy {
        RecyclerView(context).apply {
            clipToPadding = false
            // With clipToPadding off, the 40dp bottom padding lets the last row scroll clear of
            // the bottom edge instead of being cut off.
            setPadding(0, 6.dp, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // The RecyclerView's parent is this SwipeRefreshLayout, so init adds only refresh to
            // the container.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无拓展"
            visibility = INVISIBLE
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val popup by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(0x4D000000)
            id = R.id.popup
            visibility = View.INVISIBLE
        }
    }

    val selectGrade by lazy {
        SelectSingleView(context).apply {
            title.text = "年级"
            isClickable = true
            visibility = View.INVISIBLE
        }
    }

    val selectSubject by lazy {
        SelectSingleView(context).apply {
            title.text = "科目"
            isClickable = true
            visibility = View.INVISIBLE
        }
    }

    /**
     * Views added later draw on top, so the popup scrim and the select panels cover the list and
     * the header beneath them.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(grade)
        addView(subject)
        addView(refresh)
        addView(empty)
        addView(popup)
        addView(selectGrade)
        addView(selectSubject)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These LayoutParams are set before measureChildren so that their fixed sizes are used;
        // the divider widths depend on measuredWidth from super.onMeasure.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        line.setLayoutParams(measuredWidth, 4.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        if (userGradeSelected?.des == "驾考") {
            // In this branch the grade row is left out of the sum, so the list also covers the
            // filter row. For example, height 1000, status bar 50, title 40, dividers 8 each and
            // 24dp as 48 give 1000-50-40-8-8-48-48 = 798.
            val contentHeight = measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp
            refresh.setLayoutParams(measuredWidth, contentHeight)
            measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
        } else {
            // This sum matches the vertical stack in onLayout (24dp, title, 24dp, line2, 18dp,
            // grade, 18dp, line), so the bottom-pinned list starts just below line.
            val contentHeight = measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp
            refresh.setLayoutParams(measuredWidth, contentHeight)
            measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
        }

        // Unlike the list's sum, this one leaves out line's height, so the scrim reaches one
        // divider higher and also covers line.
        popup.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp)
        measureChild(popup, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val topTitle = statusBar.bottom + 24.dp
        val bottomTitle = topTitle + title.measuredHeight
        title.layout((measuredWidth - title.measuredWidth) / 2, topTitle, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, bottomTitle)

        // The back arrow is centered vertically on the title and inset 38dp from the left.
        val topBack = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val bottomBack = topBack + back.measuredHeight
        back.layout(38.dp, topBack, 38.dp + back.measuredWidth, bottomBack)


        val topLine2 = title.bottom + 24.dp
        val bottomLine2 = topLine2 + line2.measuredHeight
        line2.layout(0, topLine2, line2.measuredWidth, bottomLine2)

        val topGrade = line2.bottom + 18.dp
        val bottomGrade = topGrade + grade.measuredHeight

        grade.layout(118.dp, topGrade, 118.dp + grade.measuredWidth, bottomGrade)
        // The subject chip mirrors the grade chip, sitting 118dp in from the right edge.
        subject.layout(measuredWidth - 118.dp - subject.measuredWidth, topGrade, measuredWidth - 118.dp, bottomGrade)

        line.layout(0, grade.bottom + 18.dp, line.measuredWidth, grade.bottom + 18.dp + line.measuredHeight)

        // The list is anchored to the bottom, so its top lands wherever the height from onMeasure
        // puts it.
        refresh.layout(0, measuredHeight - refresh.measuredHeight, refresh.measuredWidth, measuredHeight)

        empty.layout(0, refresh.top + 44.dp, empty.measuredWidth, refresh.top + 44.dp + empty.measuredHeight)

        popup.layout(0, measuredHeight - popup.measuredHeight, popup.measuredWidth, measuredHeight)

        // Both panels share the popup's top edge and overlap, so their visibility decides which
        // one shows.
        selectGrade.layout(0, popup.top, popup.measuredWidth, popup.top + selectGrade.measuredHeight)
        selectSubject.layout(0, popup.top, popup.measuredWidth, popup.top + selectSubject.measuredHeight)

    }

}
