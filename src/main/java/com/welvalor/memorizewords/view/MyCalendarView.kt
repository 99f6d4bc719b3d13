/*
 * Wraps a third-party CalendarView in a white container with a 30dp bottom margin. The calendar is
 * set to SingleMonthView in only-current mode. The container's height is the calendar's measured
 * height, and the calendar is pinned to the bottom edge.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.haibin.calendarview.CalendarView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class MyCalendarView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    val calendar: CalendarView by lazy {
        CalendarView(context)
    }

    init {
        // Default params assigned in init apply only until a parent replaces them with its own
        // layout params.
        ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(0, 0, 0, 30.dp)
            layoutParams = this
        }
        setBackgroundColor(Color.WHITE)

        addView(calendar)

        calendar.setMonthView(SingleMonthView::class.java)
        calendar.setOnlyCurrentMode()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fixes the calendar at 650dp wide before measuring. The container's own width comes from
        // the spec, and its height equals the calendar's.
        calendar.setLayoutParams(
            650.dp,
            CalendarView.LayoutParams.WRAP_CONTENT,
        )

        measureChild(calendar, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            calendar.measuredHeight,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The top is measuredHeight minus the calendar height, which is 0 because onMeasure made
        // both heights equal; the calendar fills the view from the left edge.
        calendar.layout(
            0,
            measuredHeight - calendar.measuredHeight,
            0 + calendar.measuredWidth,
            measuredHeight,
        )
    }

}
