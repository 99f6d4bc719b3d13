/*
 * Lays out a full-screen white page for choosing a grade. At the top is a status-bar spacer, then
 * the centered title 设置年级 24dp below it with a back icon beside it, then a scrolling list under
 * the title. A centered 保存 button sits 100dp above the bottom edge, over the list. onMeasure sizes
 * the list from the measured status bar and title, and onLayout stacks the views using the same
 * 24dp gaps.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade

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
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(getContext()) }

    val title: TextView by lazy { AppCompatTextView(getContext()).setTitle("设置年级") }

    val back by lazy {
        AppCompatImageView(getContext()).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(
                getDp(16),
                getDp(8),
                getDp(16),
                getDp(8)
            )
        }
    }

    val content by lazy {
        RecyclerView(getContext()).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(getContext())
            // A zero change duration makes item updates, such as moving the selection, redraw at
            // once without a fade.
            itemAnimator?.changeDuration = 0L
            clipToPadding = false
            // The 200dp bottom padding, with clipToPadding off, lets the last rows scroll up from
            // under the 保存 button, which overlaps the list.
            setPadding(0, 0, 0, getDp(200))
        }
    }

    val sure by lazy {
        com.welvalor.wrongbook.core.view.TextView(getContext()).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = -14062378
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        sure.setLayoutParams(getDp(580), getDp(88))
        // This first pass measures all children and gives statusBar and title their heights, which
        // the list height below depends on.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list height is what remains after statusBar, title and the two 24dp gaps. For
        // example, with a 2000px view, a 60px bar, an 80px title and 24dp = 48px, the list gets
        // 2000-60-80-96 = 1764px and ends exactly at the bottom edge.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - getDp(24) - getDp(24)
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        val left = (measuredWidth - title.measuredWidth) / 2
        val titleRight = left + title.measuredWidth
        title.layout(left, titleTop, titleRight, titleBottom)

        // Centers back vertically on the title; for example, a 60px title and a 46px icon put the
        // icon 7px below title.top.
        val bTop = title.top + ((title.measuredHeight - back.measuredHeight) / 2)
        val bBottom = bTop + back.measuredHeight
        val bLeft = getDp(38)
        val bRight = bLeft + back.measuredWidth
        back.layout(bLeft, bTop, bRight, bBottom)

        val contentTop = title.bottom + getDp(24)
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The button is anchored to the bottom edge rather than to the list, so it stays 100dp
        // above the bottom whatever the list height.
        val sureBottom = measuredHeight - getDp(100)
        val sureTop = sureBottom - sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
