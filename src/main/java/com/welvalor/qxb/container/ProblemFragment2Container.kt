/*
 * Lays out a filter row of four selectors above a thin divider and a pull-to-refresh list area
 * that fills the rest of the height, plus an empty-state view over the top of the list. onMeasure
 * sizes the divider, measures every child, then remeasures the list so it takes the space left
 * below the filter row. onLayout works bottom-up: the list sits on the bottom edge, the divider
 * sits on its top, and the selector row sits 16dp above the divider.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView4
import com.welvalor.qxb.view.MySwipeRefreshLayout2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ProblemFragment2Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val date by lazy { ItemSelectView4(context).apply { name.text = "生成时间" } }
    val subject by lazy { ItemSelectView4(context).apply { name.text = "全部科目" } }
    val state by lazy { ItemSelectView4(context).apply { name.text = "批改状态" } }
    val mode by lazy { ItemSelectView4(context).apply { name.text = "组卷方式" } }
    val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }
    val scroll by lazy { MySwipeRefreshLayout2(context) }
    val empty by lazy { EmptyView(context).apply { des.text = "暂无试卷"; visibility = View.INVISIBLE } }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(date)
        addView(subject)
        addView(state)
        addView(mode)
        // Added before scroll, so the list is drawn over this empty view wherever they overlap.
        addView(empty)
        addView(scroll)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Must run before measureChildren so the divider is measured at 4dp tall.
        line.setLayoutParams(measuredWidth, 4.dp)
        // Measures date before the next line reads its measuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // E.g. at density 2, height 1000, date 60, divider 8: 1000 - 60 - 8 - 32 - 32 = 868. In
        // reviewMode the list takes the full height instead.
        measureChild(scroll.setLayoutParams(measuredWidth, if (reviewMode) measuredHeight else measuredHeight - date.measuredHeight - line.measuredHeight - 16.dp - 16.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // In reviewMode the list starts at 0, so the divider and the selector row end up above the
        // container's top.
        scroll.layout(0, measuredHeight - scroll.measuredHeight, 0 + scroll.measuredWidth, measuredHeight)
        empty.layout(0, scroll.top + 44.dp, 0 + empty.measuredWidth, scroll.top + 44.dp + empty.measuredHeight)
        line.layout(0, scroll.top - line.measuredHeight, 0 + line.measuredWidth, scroll.top)
        date.layout(12.dp, line.top - date.measuredHeight - 16.dp, 12.dp + date.measuredWidth, line.top - 16.dp)
        // Each selector starts at the previous one's right edge and shares date's top and bottom.
        subject.layout(date.right, date.top, date.right + subject.measuredWidth, date.bottom)
        state.layout(subject.right, date.top, subject.right + state.measuredWidth, date.bottom)
        mode.layout(state.right, date.top, state.right + mode.measuredWidth, date.bottom)
    }
}
