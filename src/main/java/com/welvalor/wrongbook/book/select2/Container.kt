/*
 * Builds a hand-laid-out screen: a status bar strip, a centered title with a back icon, a row of
 * four filter items, a pull-to-refresh list with an empty view, and a bottom bar holding a
 * select-all toggle and a count button. Children are created lazily and attached in init, and
 * callers reach them through the public properties. onMeasure fixes several child sizes, measures
 * everything and gives the list the leftover height. onLayout then places each child from those
 * sizes, so the gaps used in both methods must stay in step.
 */
package com.welvalor.wrongbook.book.select2

import android.content.Context
import android.graphics.Color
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
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.problem.view.ItemSelectView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.EmptyView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    private val title by lazy {
        AppCompatTextView(context).setTitle("选题打印")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val date by lazy {
        ItemSelectView(context).apply {
            name.text = "导入时间"
        }
    }

    val subject by lazy {
        ItemSelectView(context).apply {
            name.text = ""
        }
    }

    val source by lazy {
        ItemSelectView(context).apply {
            name.text = "错题来源"
        }
    }

    val more by lazy {
        ItemSelectView(context).apply {
            name.text = "更多筛选"
            arrow.visibility = INVISIBLE
        }
    }

    /**
     * With clipToPadding off, the 50dp bottom padding leaves blank scroll room under the last item
     * while items still draw through it.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无错题"
            // Starts INVISIBLE rather than GONE, so it is still measured and laid out and only its
            // visibility needs changing.
            visibility = INVISIBLE
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val allSelector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val allDes by lazy {
        AppCompatTextView(context).apply {
            // The size is given in pixels because dp has already converted 28 to pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff296cd6.toInt())
            text = "全选"
        }
    }

    val button by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "已选题目（0）"
        }
    }

    /**
     * Add order is draw order, so views added after refresh, such as empty and line2, draw over
     * the list.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)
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
        // These sizes are set before measureChildren so that pass already uses them.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        allSelector.setLayoutParams(46.dp, 46.dp)
        button.setLayoutParams(360.dp, 88.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list gets the leftover height. The subtracted gaps mirror onLayout: 24dp above the
        // title, the 84dp filter band, 14dp below the button and another 14dp. Traced through, the
        // list ends line2's height plus 14dp above the button's top, which is 26dp when line2 is
        // 12dp.
        refresh.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight
                    - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp
                    - 84.dp - 24.dp
        )
        // refresh is measured again on its own because measureChildren ran before this height was
        // set.
        measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var left: Int
        var top: Int
        var right: Int
        var bottom: Int

        top = statusBar.bottom + 24.dp
        bottom = top + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centers back vertically on the title; a 46dp icon beside a 30dp title gets top =
        // title.top - 8dp.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)

        // This must match the 84dp used in onMeasure, or the list's bottom moves away from where
        // its height was computed.
        top = title.bottom + 84.dp
        bottom = top + refresh.measuredHeight
        left = 0
        right = left + refresh.measuredWidth
        refresh.layout(left, top, right, bottom)

        // Centers the filter row in the band between title and list; a 44dp item gets top =
        // title.bottom + 20dp.
        top = title.bottom + (refresh.top - title.bottom - subject.measuredHeight) / 2
        bottom = top + subject.measuredHeight
        left = 12.dp
        right = left + subject.measuredWidth
        subject.layout(left, top, right, bottom)

        // Each item starts at the previous one's right edge, so the four items run left to right
        // from 12dp with no gaps.
        left = right
        right = left + date.measuredWidth
        date.layout(left, top, right, bottom)

        left = right
        right = left + source.measuredWidth
        source.layout(left, top, right, bottom)

        left = right
        right = left + more.measuredWidth
        more.layout(left, top, right, bottom)

        top = refresh.top + 44.dp
        bottom = top + empty.measuredHeight
        left = 0
        right = left + empty.measuredWidth
        empty.layout(left, top, right, bottom)

        // line2 sits on the list's top edge rather than in its own band, and draws above it.
        top = refresh.top
        bottom = top + line2.measuredHeight
        left = 0
        right = left + line2.measuredWidth
        line2.layout(left, top, right, bottom)

        bottom = measuredHeight - 14.dp
        top = bottom - button.measuredHeight
        right = measuredWidth - 40.dp
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)

        top = button.top + (button.measuredHeight - allSelector.measuredHeight) / 2
        bottom = top + allSelector.measuredHeight
        left = 56.dp
        right = left + allSelector.measuredWidth
        allSelector.layout(left, top, right, bottom)

        top = button.top + (button.measuredHeight - allDes.measuredHeight) / 2
        bottom = top + allDes.measuredHeight
        // This reuses the right edge left by allSelector, so the block must stay after it.
        left = right + 10.dp
        right = left + allDes.measuredWidth
        allDes.layout(left, top, right, bottom)

    }
}
