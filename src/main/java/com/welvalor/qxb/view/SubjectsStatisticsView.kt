/*
 * Shows a per-subject statistics panel: a pie chart with a caption centred over it, and below it
 * four coloured rows that each hold a count. setContent sends the same four-number list to both
 * the row counts and the chart. Tapping any row opens WrongProblemActivity with the current
 * subjectId and subjectName, so callers set those fields before the view can be clicked.
 */
package com.welvalor.qxb.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.activity.WrongProblemActivity
import com.evrorel.display.extension.getDp

class SubjectsStatisticsView(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs)
{
    var subjectId = ""
    var subjectName = ""

    /**
     * Every lazy child is forced by addView in init, so all six exist once construction finishes.
     */
    private val chart by lazy { PieChartView(context) }
    private val chartDes by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
        setTextColor(0xFF000000.toInt())
        text = "掌握\n程度"
    } }
    private val red by lazy { ItemContentView48(context).apply {
        circle.paint.color = 0xFFFF0000.toInt()
        des.text = "不懂"
        count.text = "0"
    } }
    private val yellow by lazy { ItemContentView48(context).apply {
        circle.paint.color = 0xFFFF9000.toInt()
        des.text = "略懂"
        count.text = "0"
    } }
    private val blue by lazy { ItemContentView48(context).apply {
        circle.paint.color = 0xFF00BAFF.toInt()
        des.text = "基本懂"
        count.text = "0"
    } }
    private val green by lazy { ItemContentView48(context).apply {
        circle.paint.color = 0xFF24FF00.toInt()
        des.text = "完全懂"
        count.text = "0"
    } }

    init {
        addView(chart)
        addView(chartDes)

        addView(red)
        addView(yellow)
        addView(blue)
        addView(green)

        red.setOnClickListener { open() }
        yellow.setOnClickListener { open() }
        blue.setOnClickListener { open() }
        green.setOnClickListener { open() }
    }

    private fun open() {
        // The value is copied into a local because getContext is a Java getter, and Kotlin will
        // not smart-cast it to Activity. When the context is not an Activity, a tap does nothing.
        val context = context
        if (context is Activity) {
            WrongProblemActivity.start(context, subjectId, subjectName)
        }
    }

    /**
     * The panel's own size comes from super.onMeasure, not from its children. Each child is then
     * measured against the same parent specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The chart is centred horizontally, 20 getDp below the top. For example, a width of 600
        // and a chart width of 300 give left = 150.
        var top = getDp(20)
        var bottom = top + chart.measuredHeight
        var left = (measuredWidth - chart.measuredWidth) / 2
        var right = left + chart.measuredWidth
        chart.layout(left, top, right, bottom)

        // The caption is centred inside the chart's bounds in both directions. A chart 300 high
        // and a caption 60 high give top = chart.top + 120.
        top = chart.top + (chart.measuredHeight - chartDes.measuredHeight) / 2
        bottom = top + chartDes.measuredHeight
        left = (measuredWidth - chartDes.measuredWidth) / 2
        right = left + chartDes.measuredWidth
        chartDes.layout(left, top, right, bottom)

        // all rows share the width of the first row
        top = chart.bottom + getDp(18)
        bottom = top + red.measuredHeight
        left = 0
        right = left + red.measuredWidth
        red.layout(left, top, right, bottom)

        // Rows are left-aligned at x = 0 and stacked with no gap, each starting at the bottom of
        // the previous row.
        top = bottom
        bottom = top + yellow.measuredHeight
        left = 0
        right = left + red.measuredWidth
        yellow.layout(left, top, right, bottom)

        top = bottom
        bottom = top + blue.measuredHeight
        left = 0
        right = left + red.measuredWidth
        blue.layout(left, top, right, bottom)

        top = bottom
        bottom = top + green.measuredHeight
        left = 0
        right = left + red.measuredWidth
        green.layout(left, top, right, bottom)
    }

    /**
     * contents needs at least four entries, in red, yellow, blue, green order, or the indexing
     * throws IndexOutOfBoundsException. The whole list, including any extra entries, goes to the
     * chart.
     */
    fun setContent(contents: ArrayList<Int>) {
        red.count.text = "${contents[0]}"
        yellow.count.text = "${contents[1]}"
        blue.count.text = "${contents[2]}"
        green.count.text = "${contents[3]}"

        chart.setContent(contents)
    }
}
