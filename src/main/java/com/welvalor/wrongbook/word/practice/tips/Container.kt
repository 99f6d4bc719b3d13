/*
 * Builds a full-screen page by hand from a status-bar spacer, a centered title with a back icon,
 * two selector views on one row between two dividers, a pull-to-refresh list and an empty-state
 * view. Every child is lazy, and the addView calls in init create all of them. onMeasure fixes the
 * sizes of the icon and dividers, then gives refresh whatever height the header leaves. onLayout
 * stacks the header from the top down and pins refresh to the bottom edge, so both passes must
 * agree on how tall the header is.
 */
package com.welvalor.wrongbook.word.practice.tips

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

import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.getUserGradeSelected
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.practice.view.ItemSelectView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("学霸秘笈")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val education by lazy {
        ItemSelectView(context).apply {
            name.text = "全部阶段"
        }
    }
    val subject by lazy {
        ItemSelectView(context).apply {
            name.text = "全部科目"
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            // Turning clipToPadding off keeps the 40dp bottom padding, so the last rows can scroll
            // up past it instead of stopping at the edge.
            this.clipToPadding = false
            this.setPadding(0, getDp(6), 0, getDp(40))
            this.layoutManager = LinearLayoutManager(context)
            this.setBackgroundColor(0xfff0f0f0.toInt())
        }
    }
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // content is placed inside refresh rather than added to this view directly, so refresh
            // sizes and positions it.
            addView(content)
            setColorSchemeColors(0xff296CD6.toInt())
        }
    }
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无公式"
            // INVISIBLE rather than GONE, so it is still measured and laid out, and showing it
            // needs only a visibility change.
            this.visibility = View.INVISIBLE
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    init {
        // 设置背景
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(education)
        addView(subject)
        addView(refresh)
        // Add order sets drawing order, so empty, added after refresh, draws above it.
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first because it sets measuredWidth and measuredHeight, which the
        // params below read. Those params must be set before measureChildren measures the
        // children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        line2.setLayoutParams(measuredWidth, getDp(4))
        line.setLayoutParams(measuredWidth, getDp(4))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val userGradeSelected = getUserGradeSelected()
        // Example at density 1, with height 2000, statusBar 60, title 50, dividers 4 each and
        // selectors 40. This branch gives 2000-60-50-4-4-24-24 = 1834, and the other gives
        // 2000-60-50-4-4-40-18-18-24-24 = 1758. Only the second matches the header stack in
        // onLayout. The first leaves out the selector row, so the bottom-pinned refresh reaches up
        // over it and draws on top, because refresh is added later.
        if (userGradeSelected?.des == "驾考") {
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - getDp(
                    24
                ) - getDp(24)
            ).also {
                // measureChild measures refresh again with its new exact params, because
                // measureChildren used the old ones.
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            refresh.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - education.measuredHeight - getDp(
                    18
                ) - getDp(18) - getDp(24) - getDp(24)
            ).also {
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Local vars shadow the parameters, so the parameters go unused and all positions come from
     * this view's own measured size.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var t = statusBar.bottom + getDp(24)
        var b = t + title.measuredHeight
        // Centers the title horizontally, 24dp below the status bar.
        var l = (measuredWidth - title.measuredWidth) / 2
        var r = l + title.measuredWidth
        title.layout(l, t, r, b)
        // Centers back vertically on the title and places it 38dp from the left edge.
        t = title.top + (title.measuredHeight - back.measuredHeight) / 2
        b = t + back.measuredHeight
        l = getDp(38)
        r = l + back.measuredWidth
        back.layout(l, t, r, b)
        t = title.bottom + getDp(24)
        b = t + line2.measuredHeight
        l = 0
        r = l + line2.measuredWidth
        line2.layout(l, t, r, b)
        t = line2.bottom + getDp(18)
        b = t + education.measuredHeight
        // education sits 118dp from the left and subject 118dp from the right, and both share the
        // same top and bottom.
        l = getDp(118) + 0
        r = l + education.measuredWidth
        education.layout(l, t, r, b)
        r = measuredWidth - getDp(118)
        l = r - subject.measuredWidth
        subject.layout(l, t, r, b)
        t = education.bottom + getDp(18)
        b = t + line.measuredHeight
        l = 0
        r = l + line.measuredWidth
        line.layout(l, t, r, b)
        // refresh is pinned to the bottom edge, so its top depends only on the height set in
        // onMeasure.
        b = measuredHeight
        t = b - refresh.measuredHeight
        l = 0
        r = l + refresh.measuredWidth
        refresh.layout(l, t, r, b)
        // empty overlays the list 44dp below the top of refresh, at its own measured size.
        t = refresh.top + getDp(44)
        b = t + empty.measuredHeight
        l = 0
        r = l + empty.measuredWidth
        empty.layout(l, t, r, b)
    }
}
