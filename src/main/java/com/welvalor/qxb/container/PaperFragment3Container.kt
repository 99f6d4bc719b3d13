/*
 * A white ViewGroup that places a row of four filter selectors, a 4dp divider and a swipe-refresh
 * list, laid out from the bottom up, with an empty-state view over the list. onMeasure sizes every
 * child, then measures the list again to the height left below the filter row. onLayout pins the
 * list to the bottom edge, puts the divider on its top and the selectors 16dp above the divider,
 * left to right from 12dp. When reviewMode is true, the list takes the full height, so the divider
 * and selectors are placed above the top edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView10
import com.welvalor.qxb.view.MySwipeRefreshLayout3
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PaperFragment3Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val date by lazy { ItemSelectView10(context).apply { name.text = "生成时间" } }
    val subject by lazy { ItemSelectView10(context).apply { name.text = "全部科目" } }
    val state by lazy { ItemSelectView10(context).apply { name.text = "批改状态" } }
    val mode by lazy { ItemSelectView10(context).apply { name.text = "组卷方式" } }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    val scroll by lazy { MySwipeRefreshLayout3(context) }
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无试卷"
            // Starts hidden; it is added before the list, so the list draws over it once shown.
            visibility = INVISIBLE
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(date)
        addView(subject)
        addView(state)
        addView(mode)

        addView(empty)
        addView(scroll)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Set before measureChildren so the divider is measured at full width and 4dp tall.
        line.setLayoutParams(measuredWidth, 4.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The two 16dp terms are the gap above the selectors and the gap between them and the
        // divider; e.g. at 1px per dp, 1000 - 60 (selector) - 4 - 16 - 16 = 904.
        val height = if (reviewMode) measuredHeight
        else measuredHeight - date.measuredHeight - line.measuredHeight - 16.dp - 16.dp
        // Re-measures the list with an explicit height, overriding the size it got from
        // measureChildren.
        measureChild(scroll.setLayoutParams(measuredWidth, height), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        scroll.layout(0, measuredHeight - scroll.measuredHeight, 0 + scroll.measuredWidth, measuredHeight)

        // The empty view overlays the list 44dp below its top rather than taking its own space.
        val emptyTop = scroll.top + 44.dp
        empty.layout(0, emptyTop, 0 + empty.measuredWidth, emptyTop + empty.measuredHeight)

        line.layout(0, scroll.top - line.measuredHeight, 0 + line.measuredWidth, scroll.top)

        val dateBottom = line.top - 16.dp
        val dateTop = dateBottom - date.measuredHeight
        val dateLeft = 12.dp
        date.layout(dateLeft, dateTop, dateLeft + date.measuredWidth, dateBottom)
        // Each selector starts at the previous one's right edge, so the row's width is the sum of
        // their measured widths.
        subject.layout(date.right, dateTop, date.right + subject.measuredWidth, dateBottom)
        state.layout(subject.right, dateTop, subject.right + state.measuredWidth, dateBottom)
        mode.layout(state.right, dateTop, state.right + mode.measuredWidth, dateBottom)
    }
}
