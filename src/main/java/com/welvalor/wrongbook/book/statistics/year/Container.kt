/*
 * Builds a fixed-height yearly statistics panel: a divider, a trophy icon with its label, a
 * horizontally scrollable line chart, three counters with captions, a second divider, a horizontal
 * title strip and a pager. Each child is created lazily, but `init` adds every one, so all exist
 * as soon as the view is constructed. Callers fill the public `chart`, `add`, `review`, `drill`,
 * `title` and `content`. `onMeasure` sets sizes first, then `onLayout` stacks most children from
 * the bottoms of ones already placed, so those placements must keep their order.
 */
package com.welvalor.wrongbook.book.statistics.year

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.statistics.view.LineChartView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(-0x131314)
        }
    }
    private val trophyIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_home_trophy)
        }
    }
    private val trophyDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(-0x99999a)
            text = "学习努力值"
        }
    }
    /**
     * Hosted inside `scrollChart`, so the chart can be wider than the 494.dp viewport and scroll
     * sideways.
     */
    val chart by lazy { LineChartView(context) }

    private val scrollChart by lazy {
        HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            addView(chart)
        }
    }
    /**
     * The three counters start at "0" and are left for callers to set.
     */
    val add by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f.dp)
            setTextColor(-0x1000000)
            text = "0"
        }
    }
    private val addDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x1000000)
            text = "错误录入"
        }
    }
    val review by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f.dp)
            setTextColor(-0x1000000)
            text = "0"
        }
    }
    private val reviewDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x1000000)
            text = "错题复习"
        }
    }
    val drill by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f.dp)
            setTextColor(-0x1000000)
            text = "0"
        }
    }
    private val drillDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x1000000)
            text = "类似题训练"
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(-0x131314)
        }
    }
    val title by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Left padding with `clipToPadding` off lets items scroll into the 24.dp inset instead
            // of being clipped there.
            setPadding(24.dp, 0, 0, 0)
            clipToPadding = false
        }
    }
    val content by lazy {
        // Looks up the pager's first child as a `RecyclerView`; the safe cast means overscroll is
        // changed only if that child really is one.
        ViewPager2(context).apply {
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Order of `addView` sets drawing order; none of these children overlap in `onLayout` except
     * where the bottom-anchored pager meets the title strip.
     */
    init {
        setBackgroundColor(-0x1)
        addView(line)
        addView(trophyIcon)
        addView(trophyDes)
        addView(scrollChart)
        addView(add)
        addView(review)
        addView(drill)
        addView(addDes)
        addView(reviewDes)
        addView(drillDes)
        addView(line2)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, but height ignores `heightMeasureSpec` and is always
        // 1300.dp.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = 1300.dp
        setMeasuredDimension(width, height)
        // Explicit sizes are assigned before `measureChildren` because it reads each child's
        // layout params; the text views keep the default params that `addView` gave them.
        line.setLayoutParams(measuredWidth, 4.dp)
        trophyIcon.setLayoutParams(38.dp, 42.dp)
        scrollChart.setLayoutParams(494.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        line2.setLayoutParams(measuredWidth, 4.dp)
        title.setLayoutParams(measuredWidth, 46.dp)
        content.setLayoutParams(measuredWidth, 462.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top1 = 24.dp
        val left1 = 0
        val bottom1 = top1 + line.measuredHeight
        val right1 = left1 + line.measuredWidth
        line.layout(left1, top1, right1, bottom1)

        // The trophy row sits 34.dp below the first divider.
        val top21 = line.bottom + 34.dp
        val bottom21 = top21 + trophyIcon.measuredHeight
        val left21 = 32.dp
        val right21 = left21 + trophyIcon.measuredWidth
        trophyIcon.layout(left21, top21, right21, bottom21)

        // Centers the label on the icon: with a 42-unit icon and a 28-unit label, the label starts
        // 7 units below the icon top.
        val top22 = trophyIcon.top + (trophyIcon.measuredHeight - trophyDes.measuredHeight) / 2
        val bottom22 = top22 + trophyDes.measuredHeight
        val left22 = right21 + 12.dp
        val right22 = left22 + trophyDes.measuredWidth
        trophyDes.layout(left22, top22, right22, bottom22)

        // The chart top is offset from the divider, not from the trophy row, and the chart is
        // centered: a width of 1000 and a chart of 494 give a left edge of 253.
        val top3 = line.bottom + 130.dp
        val bottom3 = top3 + scrollChart.measuredHeight
        val left3 = (measuredWidth - scrollChart.measuredWidth) / 2
        val right3 = left3 + scrollChart.measuredWidth
        scrollChart.layout(left3, top3, right3, bottom3)

        // All three counters share one row whose top and bottom come from `add`'s height. `add` is
        // 106.dp from the left, `review` is centered, and `drill` ends 106.dp from the right.
        val top41 = scrollChart.bottom + 58.dp
        val bottom41 = top41 + add.measuredHeight
        val left41 = 106.dp
        val right41 = left41 + add.measuredWidth
        add.layout(left41, top41, right41, bottom41)

        val left42 = (measuredWidth - review.measuredWidth) / 2
        val right42 = left42 + review.measuredWidth
        review.layout(left42, top41, right42, bottom41)

        val right43 = measuredWidth - 106.dp
        val left43 = right43 - drill.measuredWidth
        drill.layout(left43, top41, right43, bottom41)

        // Each caption is centered under its counter, and all of them share a top taken from
        // `add`.
        val top42 = add.bottom + 30.dp
        val bottom42 = top42 + addDes.measuredHeight
        val left51 = add.left + (add.measuredWidth - addDes.measuredWidth) / 2
        val right51 = left51 + addDes.measuredWidth
        addDes.layout(left51, top42, right51, bottom42)

        val left52 = review.left + (review.measuredWidth - reviewDes.measuredWidth) / 2
        val right52 = left52 + reviewDes.measuredWidth
        reviewDes.layout(left52, top42, right52, bottom42)

        val left53 = drill.left + (drill.measuredWidth - drillDes.measuredWidth) / 2
        val right53 = left53 + drillDes.measuredWidth
        drillDes.layout(left53, top42, right53, bottom42)

        // The second divider follows the captions, using `addDes` as the row's bottom.
        val top52 = addDes.bottom + 36.dp
        val bottom52 = top52 + line2.measuredHeight
        val left6 = 0
        val right6 = left6 + line2.measuredWidth
        line2.layout(left6, top52, right6, bottom52)

        // The title strip reuses the divider's full-width left and right edges.
        val top6 = line2.bottom + 38.dp
        val bottom6 = top6 + title.measuredHeight
        title.layout(left6, top6, right6, bottom6)

        // The pager is anchored to the bottom of the fixed 1300.dp height rather than stacked
        // after the title strip.
        val bottom7 = measuredHeight
        val top7 = bottom7 - content.measuredHeight
        content.layout(left6, top7, right6, bottom7)
    }
}
