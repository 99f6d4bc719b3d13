/*
 * A hand-laid screen of filters above a pull-to-refresh list, with a select-all control and a
 * count button along the bottom. Every child is built lazily and added once in init. onMeasure
 * pins sizes on a few children, measures them all, then re-measures the refresh area with the
 * height left over. onLayout stacks the pieces by hand, and its gaps match the constants that
 * onMeasure subtracts. The fields other than title are public, so outside code can wire up clicks
 * and data.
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
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView12
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SelectActivity2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Its height is not set here, yet onMeasure subtracts it and onLayout pins it to the top.
     */
    val statusBar by lazy { View(context) }

    private val title by lazy { AppCompatTextView(context).setTitle("错题打印") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val date by lazy {
        ItemSelectView12(context).apply {
            name.text = "生成时间"
        }
    }

    val mastery by lazy {
        ItemSelectView12(context).apply {
            name.text = "掌握程度"
        }
    }

    val source by lazy {
        ItemSelectView12(context).apply {
            name.text = "错题来源"
        }
    }

    val more by lazy {
        ItemSelectView12(context).apply {
            name.text = "更多筛选"
            // INVISIBLE, not GONE, keeps the arrow's space, so this item still takes room like the
            // other filters.
            arrow.visibility = View.INVISIBLE
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, rows draw through the 50dp bottom padding, and the last row
            // can still scroll up clear of the list's lower edge.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // The list is this layout's only child, so reading refresh also creates content.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无错题"
            // Starts hidden; outside code must show it when the list has no rows.
            visibility = View.INVISIBLE
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }


    val allSelector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val allDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "全选"
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44f.dp
            gravity = Gravity.CENTER
            // The count starts at zero; outside code must rewrite this text as items are picked.
            text = "已选题目（0）"
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        // Children draw in add order, so empty is drawn over refresh and line2 over its top
        // edge.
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These params are set again on every pass, before measureChildren, so these children
        // measure to these exact sizes; line2's width follows this view's own width.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)
        button.setLayoutParams(460.dp, 88.dp)

        // This first pass measures refresh with whatever params it already has; the next lines
        // replace that result.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The refresh area takes the height left between the title's 84dp filter band and the
        // bottom button
        val height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 84.dp
        // setLayoutParams returns the view, so refresh is measured again at the exact width and
        // height just worked out.
        measureChild(refresh.setLayoutParams(measuredWidth, height), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // This 24dp gap is one of the constants subtracted in onMeasure.
        var top = statusBar.bottom + 24.dp
        title.layout((measuredWidth - title.measuredWidth) / 2, top, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, top + title.measuredHeight)

        // Centres back vertically on the title's row, 38dp from the left edge.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.dp, top, 38.dp + back.measuredWidth, top + back.measuredHeight)

        // Leaves the 84dp band that onMeasure set aside for the filter row.
        top = title.bottom + 84.dp
        refresh.layout(0, top, 0 + refresh.measuredWidth, top + refresh.measuredHeight)

        // The four filters sit edge to edge from 12dp, centred in the band between the title and
        // the list.
        top = title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2
        date.layout(12.dp, top, 12.dp + date.measuredWidth, top + date.measuredHeight)
        mastery.layout(date.right, top, date.right + mastery.measuredWidth, top + mastery.measuredHeight)
        source.layout(mastery.right, top, mastery.right + source.measuredWidth, top + source.measuredHeight)
        more.layout(source.right, top, source.right + more.measuredWidth, top + more.measuredHeight)

        // Drawn over the list, 44dp below its top.
        top = refresh.top + 44.dp
        empty.layout(0, top, 0 + empty.measuredWidth, top + empty.measuredHeight)

        top = refresh.top
        // Covers the list's top 12dp as a divider under the filter row.
        line2.layout(0, top, 0 + line2.measuredWidth, top + line2.measuredHeight)

        // The button sits 14dp above the bottom edge and 40dp in from the right, and is 460dp by
        // 88dp wide and tall.
        top = measuredHeight - 14.dp - button.measuredHeight
        button.layout(measuredWidth - 40.dp - button.measuredWidth, top, measuredWidth - 40.dp, top + button.measuredHeight)

        top = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        // Centred on the button's height, 56dp from the left edge.
        allSelector.layout(56.dp, top, 56.dp + allSelector.measuredWidth, top + allSelector.measuredHeight)

        top = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        // The label sits 10dp right of the selector and is centred on the button in the same way.
        allDes.layout(allSelector.right + 10.dp, top, allSelector.right + 10.dp + allDes.measuredWidth, top + allDes.measuredHeight)
    }
}
