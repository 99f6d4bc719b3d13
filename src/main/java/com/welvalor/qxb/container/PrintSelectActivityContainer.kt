/*
 * Builds a list-selection screen in code: a custom ViewGroup creates its child views lazily, adds
 * them in a fixed order and places each one by hand. Measuring gives a few children fixed sizes,
 * measures every child, then resizes the swipe-refresh list to the height left over after the
 * header, the filter row and the bottom bar. Layout works from the top down, and most views read
 * the bounds of views placed before them, so the order of the layout calls matters. The children
 * are public fields so that other code can reach them.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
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
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView12
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PrintSelectActivityContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    private val title: TextView by lazy { AppCompatTextView(context).setTitle("选题打印") }

    val date by lazy {
        ItemSelectView12(context).apply {
            name.setText("导入时间")
        }
    }
    val subject by lazy {
        ItemSelectView12(context).apply {
            name.setText("")
        }
    }
    val source by lazy {
        ItemSelectView12(context).apply {
            name.setText("错题来源")
        }
    }
    val more by lazy {
        ItemSelectView12(context).apply {
            name.setText("更多筛选")
            arrow.visibility = View.INVISIBLE
        }
    }

    /**
     * Building refresh also builds content and adds it as refresh's child, so content must never
     * be added to another parent, because a view can have only one parent.
     */
    val refresh by lazy { SwipeRefreshLayout(context).apply { addView(content); setColorSchemeColors(Color.rgb(0x29, 0x6c, 0xd6)) } }
    /**
     * With clipToPadding off, the last rows can scroll up past the 50-unit bottom padding while
     * the list still draws into that padded strip.
     */
    val content by lazy { RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); clipToPadding = false; setPadding(0, 0, 0, 50.dp); setBackgroundColor(Color.rgb(0xf3, 0xf3, 0xf3)) } }
    /**
     * The empty view starts hidden, so the code that loads the data must show it when there are no
     * results.
     */
    val empty by lazy { EmptyView(context).apply { des.setText("暂无错题"); visibility = View.INVISIBLE } }

    val line2 by lazy { View(context).apply { setBackgroundColor(Color.rgb(0xf3, 0xf3, 0xf3)) } }
    val allSelector by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.selector_radio_button); setPadding(10.dp, 10.dp, 10.dp, 10.dp) } }
    val allDes by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp); setTextColor(Color.rgb(0x29, 0x6c, 0xd6)); setText("全选") } }
    /**
     * The count in the label starts at zero, so other code has to rewrite the text whenever the
     * selection changes.
     */
    val button by lazy { MyTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp); setTextColor(Color.WHITE); backgroundPaint.color = Color.rgb(0x29, 0x6c, 0xd6); setRadii(44F.dp); gravity = Gravity.CENTER; setText("已选题目（0）") } }

    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)

        // Later children draw over earlier ones, so the empty view shows over the list wherever
        // they overlap.
        addView(refresh)
        addView(empty)

        addView(subject)
        addView(date)
        addView(source)
        addView(more)


        addView(line2)
        addView(allSelector)
        addView(allDes)

        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes must be set before measureChildren so that those four children are measured
        // at the fixed sizes. The other children are measured with the default parameters that
        // addView gave them.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)
        button.setLayoutParams(360.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // This runs after measureChildren because it reads the heights of the status bar, title,
        // button and line2. For example, with a height of 2000 px it subtracts those heights and
        // also 136 in .dp units (14+14+84+24). Here 24 is the gap above the title, 84 is the
        // filter band and 14 is the margin under the button.
        refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 84.dp - 24.dp).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title is centred horizontally and sits 24 below the status bar. The back arrow below
        // is centred on the title's vertical midpoint.
        title.layout((measuredWidth - title.measuredWidth) / 2, 24.dp + statusBar.bottom, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, 24.dp + statusBar.bottom + title.measuredHeight)
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)

        // The top of refresh sits 84 below the title. The filter row, the empty view and line2 all
        // read refresh.top, so refresh must be laid out before them.
        refresh.layout(0, 84.dp + title.bottom, refresh.measuredWidth, 84.dp + title.bottom + refresh.measuredHeight)

        // The filter items sit in a row starting 12 from the left, centred vertically in the band
        // between title.bottom and refresh.top.
        subject.layout(12.dp, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2, 12.dp + subject.measuredWidth, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2 + subject.measuredHeight)
        // Each item starts at the right edge of the item before it, so the calls must stay in this
        // order. All four items use subject's measured height for their vertical position.
        date.layout(subject.right, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2, subject.right + date.measuredWidth, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2 + subject.measuredHeight)
        source.layout(date.right, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2, date.right + source.measuredWidth, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2 + subject.measuredHeight)
        more.layout(source.right, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2, source.right + more.measuredWidth, title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2 + subject.measuredHeight)

        empty.layout(0, refresh.top + 44.dp, empty.measuredWidth, refresh.top + 44.dp + empty.measuredHeight)

        // line2 is added after refresh, so it draws over the top strip of the list.
        line2.layout(0, refresh.top, line2.measuredWidth, refresh.top + line2.measuredHeight)
        // The button is pinned 40 from the right edge and 14 from the bottom.
        button.layout(measuredWidth - 40.dp - button.measuredWidth, measuredHeight - 14.dp - button.measuredHeight, measuredWidth - 40.dp, measuredHeight - 14.dp)
        // The selector and its label are centred vertically on the button, so they need button.top
        // from the line above. The label sits 10 to the right of the selector.
        allSelector.layout(56.dp, button.top + (button.measuredHeight - allSelector.measuredHeight) / 2, 56.dp + allSelector.measuredWidth, button.top + (button.measuredHeight - allSelector.measuredHeight) / 2 + allSelector.measuredHeight)
        allDes.layout(56.dp + allSelector.measuredWidth + 10.dp, button.top + (button.measuredHeight - allDes.measuredHeight) / 2, 56.dp + allSelector.measuredWidth + 10.dp + allDes.measuredWidth, button.top + (button.measuredHeight - allDes.measuredHeight) / 2 + allDes.measuredHeight)
    }


}
