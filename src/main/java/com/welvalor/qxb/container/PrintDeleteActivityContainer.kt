/*
 * Lays out a full-screen ViewGroup by hand: a status bar strip, a centered title with a back
 * arrow, an optional row of four filter items, a pull-to-refresh list with an overlaid empty
 * placeholder, and a bottom bar with a select-all icon, a label and a button. Every child is
 * created lazily but built in init through addView. onMeasure fixes sizes for some children, then
 * gives the list all the leftover height. onLayout then stacks everything top-down with fixed dp
 * gaps. Both passes read reviewMode, and their gap constants must agree.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView12
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PrintDeleteActivityContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    private val title by lazy { AppCompatTextView(context).setTitle("删除错题") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val date by lazy { ItemSelectView12(context).apply { name.text = "生成时间" } }
    val mastery by lazy { ItemSelectView12(context).apply { name.text = "掌握程度" } }
    val source by lazy { ItemSelectView12(context).apply { name.text = "错题来源" } }
    val more by lazy { ItemSelectView12(context).apply { name.text = "更多筛选"; arrow.visibility = View.INVISIBLE } }
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, the 50dp bottom padding lets the last rows scroll clear of
            // the edge while items still draw inside the padding.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    /**
     * The list is a child of refresh, not of this container, so only refresh is sized and placed
     * here.
     */
    val refresh by lazy { SwipeRefreshLayout(context).apply { addView(content); setColorSchemeColors(0xff296cd6.toInt()) } }
    /**
     * It starts invisible but is still measured and laid out, 44dp below the top of the list.
     */
    val empty by lazy { EmptyView(context).apply { des.text = "暂无错题"; visibility = View.INVISIBLE } }
    val line2 by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }
    /**
     * The 10dp padding on each side leaves 26dp for the drawable inside the 46dp size that
     * onMeasure sets.
     */
    val allSelector by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.selector_radio_button); 10.dp.let { setPadding(it, it, it, it) } } }
    val allDes by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp); setTextColor(0xff296cd6.toInt()); text = "全选" } }
    val button by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp); setTextColor(-1); backgroundPaint.color = 0xff296cd6.toInt(); setRadii(44f.dp); gravity = Gravity.CENTER; text = "删除（0）" } }

    /**
     * Children added later draw on top, so empty draws over refresh where they overlap.
     */
    init {
        // -1 is opaque white as an ARGB int.
        setBackgroundColor(-1)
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
        // This sets measuredWidth and measuredHeight from the specs, and every later line reads
        // them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)
        button.setLayoutParams(360.dp, 88.dp)
        // Refresh is measured here too, with its previous params, and then remeasured below once
        // the heights it depends on are known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Gives the list all height left over. Example with total 800, status bar 24, title 40,
        // button 88, line2 12: 800 − 24 − 40 − 88 − 12 − 14 − 14 − 24 − 84 = 500 outside review
        // mode. The 24 and 84 must match the gaps used for lineTop in onLayout.
        refresh.setLayoutParams(measuredWidth, if (reviewMode) measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp else measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 84.dp - 24.dp).apply { measureChild(this, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // This 24dp gap is the same 24dp subtracted for refresh in onMeasure.
        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)
        // The back arrow is centered vertically on the title.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backLeft = 38.dp
        back.layout(backLeft, backTop, backLeft + back.measuredWidth, backTop + back.measuredHeight)
        // The extra 60dp outside review mode leaves room for the filter row. line2 takes the 12dp
        // reserved for it in onMeasure, just above the list; the filter popups drop down from it.
        val lineTop = if (reviewMode) title.bottom + 24.dp else title.bottom + 84.dp
        line2.layout(0, lineTop, line2.measuredWidth, lineTop + line2.measuredHeight)
        // Refresh ends 14dp above the button. With the onMeasure example, refresh spans 184 to 684
        // and the button top is 800 − 14 − 88 = 698.
        val refreshTop = line2.bottom
        refresh.layout(0, refreshTop, refresh.measuredWidth, refreshTop + refresh.measuredHeight)
        // In review mode the four filter items are not positioned here.
        if (!reviewMode) {
            // Filter row sits centered between the title and the list
            val filterTop = title.bottom + (line2.top - title.bottom - date.measuredHeight) / 2
            val filterBottom = filterTop + date.measuredHeight
            // The items run left to right from 12dp, each starting at the previous one's right
            // edge and taking its own measured width.
            val dateLeft = 12.dp
            val dateRight = dateLeft + date.measuredWidth
            date.layout(dateLeft, filterTop, dateRight, filterBottom)
            val masteryRight = dateRight + mastery.measuredWidth
            mastery.layout(dateRight, filterTop, masteryRight, filterBottom)
            val sourceRight = masteryRight + source.measuredWidth
            source.layout(masteryRight, filterTop, sourceRight, filterBottom)
            val moreRight = sourceRight + more.measuredWidth
            more.layout(sourceRight, filterTop, moreRight, filterBottom)
        }
        val emptyTop = refresh.top + 44.dp
        empty.layout(0, emptyTop, empty.measuredWidth, emptyTop + empty.measuredHeight)
        // The button is anchored to the bottom-right corner, 14dp up and 40dp in, matching one of
        // the 14dp gaps in onMeasure.
        val buttonBottom = measuredHeight - 14.dp
        val buttonRight = measuredWidth - 40.dp
        button.layout(buttonRight - button.measuredWidth, buttonBottom - button.measuredHeight, buttonRight, buttonBottom)
        // The selector and label are each centered vertically on the button, with the label 10dp
        // right of the selector.
        val selectorTop = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        val selectorLeft = 56.dp
        val selectorRight = selectorLeft + allSelector.measuredWidth
        allSelector.layout(selectorLeft, selectorTop, selectorRight, selectorTop + allSelector.measuredHeight)
        val desTop = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        val desLeft = selectorRight + 10.dp
        allDes.layout(desLeft, desTop, desLeft + allDes.measuredWidth, desTop + allDes.measuredHeight)
    }
}
