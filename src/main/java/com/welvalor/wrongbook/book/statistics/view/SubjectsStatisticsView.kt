/*
 * Shows a subject's mastery statistics: a centered chart with a two-line caption over its middle,
 * and four colored rows below it counting problems per level, from not understood (red) to fully
 * understood (green). setContent fills the row counts and hands the same list to the chart.
 * Clicking any row starts WrongProblemActivity for the current subjectId and subjectName.
 * onMeasure measures the children against this view's own specs, and onLayout then places them at
 * fixed dp offsets.
 */
package com.welvalor.wrongbook.book.statistics.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt

import com.welvalor.wrongbook.book.problem.WrongProblemActivity
import com.evrorel.display.extension.dp

import java.util.ArrayList

class SubjectsStatisticsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Each lazy child is forced in init by addView, so all six exist as soon as the view is
     * constructed.
     */
    private val chart by lazy { PieChartView(context) }
    private val chartDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "掌握\n程度"
        }
    }
    private val red by lazy {
        ItemContentView(context).apply {
            circle.paint.color = Color.RED
            des.text = "不懂"
            count.text = 0.toString()
        }
    }
    private val yellow by lazy {
        ItemContentView(context).apply {
            circle.paint.color = "#ffff9000".toColorInt()
            des.text = "略懂"
            count.text = 0.toString()
        }
    }
    private val blue by lazy {
        ItemContentView(context).apply {
            circle.paint.color = "#ff00baff".toColorInt()
            des.text = "基本懂"
            count.text = 0.toString()
        }
    }
    private val green by lazy {
        ItemContentView(context).apply {
            circle.paint.color = "#ff24ff00".toColorInt()
            des.text = "完全懂"
            count.text = 0.toString()
        }
    }

    /**
     * Read only when a row is clicked, so values assigned after construction still reach the
     * opened screen.
     */
    var subjectId: String = ""
    var subjectName = ""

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

    /**
     * Does nothing when the view's context is not an Activity.
     */
    private fun open() {
        (context as? Activity)?.startActivity(
            Intent(context, WrongProblemActivity::class.java)
                .putExtra("subjectId", subjectId)
                .putExtra("subjectName", subjectName)
        )
    }

    /**
     * This view's own size comes from the default View sizing of the incoming specs, not from its
     * children; measureChildren then measures each child with those same specs, giving onLayout
     * the measuredWidth and measuredHeight it reads.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Places children relative to this view's own origin and ignores l, t, r and b. Example: with
     * measuredWidth 1000 and a chart 600 wide, the chart spans x 200 to 800 and starts 20dp from
     * the top.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val len = 20.dp

        val t1 = len
        val b1 = t1 + chart.measuredHeight
        val l1 = (measuredWidth - chart.measuredWidth) / 2
        val r1 = l1 + chart.measuredWidth
        chart.layout(l1, t1, r1, b1)

        // The description sits centered over the chart
        val t2 = chart.top + (chart.measuredHeight - chartDes.measuredHeight) / 2
        val b2 = t2 + chartDes.measuredHeight
        val l2 = (measuredWidth - chartDes.measuredWidth) / 2
        val r2 = l2 + chartDes.measuredWidth
        chartDes.layout(l2, t2, r2, b2)

        // The items are stacked below the chart, all as wide as the first one
        val t3 = chart.bottom + 18.dp
        val b3 = t3 + red.measuredHeight
        val l3 = 0
        val r3 = l3 + red.measuredWidth
        red.layout(l3, t3, r3, b3)

        // Each row starts exactly where the previous one ends (yellow from b3, blue from t4, which
        // equals b4, green from t5, which equals b5), with no gap between rows, and every row uses
        // red's width.
        val t4 = b3 + yellow.measuredHeight
        val b4 = t4
        val l4 = 0
        val r4 = l4 + red.measuredWidth
        yellow.layout(l4, b3, r4, b4)

        val t5 = b4 + blue.measuredHeight
        val b5 = t5
        val l5 = 0
        val r5 = l5 + red.measuredWidth
        blue.layout(l5, t4, r5, b5)

        val t6 = b5 + green.measuredHeight
        val b6 = t6
        val l6 = 0
        val r6 = l6 + red.measuredWidth
        green.layout(l6, t5, r6, b6)
    }

    /**
     * Expects at least four counts in the order red, yellow, blue, green. A shorter list throws
     * IndexOutOfBoundsException. Extra entries are not shown in the rows but are still passed to
     * the chart.
     */
    fun setContent(contents: ArrayList<Int>) {
        red.count.text = contents[0].toString()
        yellow.count.text = contents[1].toString()
        blue.count.text = contents[2].toString()
        green.count.text = contents[3].toString()
        chart.setContent(contents)
    }
}
