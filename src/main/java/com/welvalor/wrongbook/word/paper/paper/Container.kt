/*
 * Hosts a paper list screen: a row of three filter pickers, a divider, a scrolling area with an
 * empty-state message behind it, and a centred delete button. Children are created lazily and
 * added once in init, so the add order fixes drawing order: the empty view is drawn under the
 * scroll view and the button over everything. onMeasure must run before onLayout, which stacks the
 * scroll view from the bottom up and places the line and filters above its top edge.
 */
package com.welvalor.wrongbook.word.paper.paper

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.word.paper.paper.view.ItemSelectView
import com.welvalor.wrongbook.word.paper.paper.view.ScrollView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val grade by lazy { ItemSelectView(context).apply { name.text = "全部年级" } }
    val subject by lazy { ItemSelectView(context).apply { name.text = "全部科目" } }
    val date by lazy { ItemSelectView(context).apply { name.text = "导入时间" } }
    val line by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
    val scroll by lazy { ScrollView(context) }
    val empty by lazy { EmptyView(context).apply { des.text = "暂无试卷"; visibility = View.INVISIBLE } }
    val button by lazy { TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp()); setTextColor(0xFFFFFFFF.toInt()); backgroundPaint.color = 0xFF296CD6.toInt(); radii = 36f.getDp(); gravity = Gravity.CENTER; text = "删除试卷" } }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(grade)
        addView(subject)
        addView(date)
        addView(empty)
        addView(scroll)
        // The button is added last so it floats over the bottom of the scroll area.
        addView(line)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent call sets this view's own measured size first, since the child sizes below
        // are derived from measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are set before measureChildren so the line and button are measured at these
        // sizes.
        line.setLayoutParams(measuredWidth, 4.getDp())
        button.setLayoutParams(580.getDp(), 72.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Outside reviewMode the scroll area leaves room for the filters, the line and two 16dp
        // gaps; for example with a 1000px view, 60px filters and a 4px line at 1dp = 1px, the
        // scroll area is 1000 - 60 - 4 - 32 = 904px, so the filters end up 16dp below the top.
        val scrollHeight = if (reviewMode) measuredHeight else measuredHeight - grade.measuredHeight - line.measuredHeight - 16.getDp() - 16.getDp()
        // setLayoutParams returns the view, so the scroll view is measured again with its computed
        // height.
        measureChild(scroll.setLayoutParams(measuredWidth, scrollHeight), widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val x = 0
        var y = measuredHeight
        scroll.layout(x, y - scroll.measuredHeight, x + scroll.measuredWidth, y)
        // The empty view is placed 44dp below the scroll area's top.
        empty.layout(x, scroll.top + 44.getDp(), x + empty.measuredWidth, scroll.top + 44.getDp() + empty.measuredHeight)
        line.layout(x, scroll.top - line.measuredHeight, x + line.measuredWidth, scroll.top)
        y = line.top - 16.getDp()
        grade.layout(12.getDp(), y - grade.measuredHeight, 12.getDp() + grade.measuredWidth, y)
        subject.layout(grade.right, grade.top, grade.right + subject.measuredWidth, y)
        date.layout(subject.right, subject.top, subject.right + date.measuredWidth, y)
        // Horizontally centred, with its bottom 80dp above the container's bottom.
        button.layout((measuredWidth - button.measuredWidth) / 2, measuredHeight - 80.getDp() - button.measuredHeight, (measuredWidth - button.measuredWidth) / 2 + button.measuredWidth, measuredHeight - 80.getDp())
    }
}
