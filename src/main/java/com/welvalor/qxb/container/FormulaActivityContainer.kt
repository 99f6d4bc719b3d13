/*
 * Lays out a full-screen list page: a status-bar spacer, a centered title with a back arrow, a
 * divider, a row of two filter selectors, a second divider, then a pull-to-refresh list with an
 * empty-state view over it. Whether the selected grade is "驾考" changes the title text and the
 * measured list height, and that height in turn shifts where onLayout starts the list. onMeasure
 * must subtract the same gaps that onLayout uses so the list's top meets the header.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView6
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class FormulaActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }
    /**
     * The text is picked once, on first access, so a later change to userGradeSelected does not
     * update it, even though onMeasure rechecks the mode on every pass.
     */
    private val title by lazy {
        AppCompatTextView(context).setTitle(
            if (userGradeSelected?.des == "驾考") "易错题" else "常用公式"
        )
    }
    val back by lazy {
        AppCompatImageView(context)
            .apply {
                setImageResource(R.drawable.icon_arrow_left_black)
                setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
            }
    }
    val education by lazy {
        ItemSelectView6(context)
            .apply {
                name.text = "全部阶段"
            }
    }
    val subject by lazy {
        ItemSelectView6(context)
            .apply {
                name.text = "全部科目"
            }
    }
    /**
     * With clipToPadding off, items scroll through the 6dp top and 40dp bottom padding instead of
     * being cut off at it.
     */
    val content by lazy {
        RecyclerView(context)
            .apply {
                clipToPadding = false
                setPadding(0, getDp(6), 0, getDp(40))
                layoutManager = LinearLayoutManager(context)
                setBackgroundColor(Color.parseColor("#F0F0F0"))
            }
    }
    /**
     * The RecyclerView is a child of the refresh layout, not of this container, so only refresh is
     * measured and laid out here.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context)
            .apply {
                addView(content)
                setColorSchemeColors(Color.parseColor("#296CD6"))
            }
    }
    val empty by lazy {
        EmptyView(context)
            .apply {
                des.text = "暂无公式"
                // It starts hidden but is laid out regardless, so showing it needs only a
                // visibility change.
                visibility = INVISIBLE
            }
    }
    private val line2 by lazy {
        View(context)
            .apply {
                setBackgroundColor(Color.parseColor("#F3F3F3"))
            }
    }
    val line by lazy {
        View(context)
            .apply {
                setBackgroundColor(Color.parseColor("#F3F3F3"))
            }
    }

    /**
     * Views added later draw over earlier ones, so refresh and empty draw above the header views.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(education)
        addView(subject)
        addView(refresh)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so that measuredWidth and measuredHeight exist for the
        // divider widths and the list height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setLayoutParams(back, getDp(48), getDp(46))
        setLayoutParams(line2, measuredWidth, getDp(4))
        setLayoutParams(line, measuredWidth, getDp(4))
        // This pass measures refresh with whatever params it last had; the branch below sets its
        // real height and measures it again.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list fills the height left below the header; the filter row is not subtracted for "驾考"
        if (userGradeSelected?.des == "驾考") {
            setLayoutParams(
                refresh,
                measuredWidth,
                measuredHeight -
                        statusBar.measuredHeight -
                        title.measuredHeight -
                        line2.measuredHeight -
                        line.measuredHeight -
                        getDp(24) -
                        getDp(24)
            ).run {
                measureChild(this, widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            // The subtracted terms mirror onLayout: status bar, 24dp, title, 24dp, line2, 18dp,
            // filter row, 18dp, line. Take a 2000px height with a 100px status bar, a 60px title,
            // 4px dividers, a 60px filter row and 1dp = 1px: the list gets 2000 - 100 - 60 - 4 - 4
            // - 60 - 36 - 48 = 1688px, so its top lands at line's bottom, 312px.
            setLayoutParams(
                refresh,
                measuredWidth,
                measuredHeight -
                        statusBar.measuredHeight -
                        title.measuredHeight -
                        line2.measuredHeight -
                        line.measuredHeight -
                        education.measuredHeight -
                        getDp(18) -
                        getDp(18) -
                        getDp(24) -
                        getDp(24)
            ).run {
                measureChild(this, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        top += statusBar.measuredHeight
        statusBar.layout(0, 0, measuredWidth, top)

        top += getDp(24)
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // The back arrow is vertically centered on the title row and placed 38dp from the left
        // edge.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = getDp(38)
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)

        top = title.bottom + getDp(24)
        bottom = top + line2.measuredHeight
        left = 0
        right = left + line2.measuredWidth
        line2.layout(left, top, right, bottom)

        top = line2.bottom + getDp(18)
        bottom = top + education.measuredHeight
        left = getDp(118)
        right = left + education.measuredWidth
        education.layout(left, top, right, bottom)

        // Subject mirrors education 118dp in from the right edge, reusing the same top and bottom.
        right = measuredWidth - getDp(118)
        left = right - subject.measuredWidth
        subject.layout(left, top, right, bottom)

        top = education.bottom + getDp(18)
        bottom = top + line.measuredHeight
        left = 0
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)

        // The list is anchored to the bottom. In "驾考" mode its top lands 4dp under line2, over the
        // filter row and line. Added after them, it draws on top of them.
        bottom = measuredHeight
        top = bottom - refresh.measuredHeight
        left = 0
        right = left + refresh.measuredWidth
        refresh.layout(left, top, right, bottom)

        // The empty view starts 44dp below the list's top, at the left edge, using its own
        // measured size.
        top = refresh.top + getDp(44)
        bottom = top + empty.measuredHeight
        left = 0
        right = left + empty.measuredWidth
        empty.layout(left, top, right, bottom)
    }
}
