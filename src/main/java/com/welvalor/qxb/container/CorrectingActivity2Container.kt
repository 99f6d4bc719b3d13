/*
 * builds a grading screen by hand as a custom ViewGroup: a header row of back arrow, centered
 * title and result link with progress text below, a divider, a scrolling column of content, answer
 * and picture views, a second divider, and a bottom row of two text buttons flanking two image
 * buttons. onMeasure fixes sizes for several children, measures all of them, then re-measures the
 * scroll area with whatever height remains. onLayout places each child from measured sizes, and
 * later children read bounds of earlier ones, so the order of steps there matters.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemAnswerView4
import com.welvalor.qxb.view.ItemContentView32
import com.welvalor.qxb.view.ItemPictureView6
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class CorrectingActivity2Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * this class sets no layout params on statusBar, so its height comes from whatever params it
     * carries when measureChildren runs.
     */
    val statusBar by lazy {
        View(context)
    }
    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("批改试卷")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val result by lazy {
        AppCompatTextView(context).apply {
            // the size is given in raw pixels, so the value from dp is used as-is and is not
            // scaled again by the system font size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "查看结果"
        }
    }
    val progress by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val content by lazy {
        ItemContentView32(context)
    }
    val answer by lazy {
        ItemAnswerView4(context)
    }
    val picture by lazy {
        ItemPictureView6(context)
    }
    /**
     * the three item views sit in one vertical column, which the NestedScrollView scrolls as a
     * single child.
     */
    private val scroll by lazy {
        val contentLayout = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(content)
            addView(answer)
            addView(picture)
        }
        val scroll = NestedScrollView(context).apply {
            addView(contentLayout)
        }
        (contentLayout.layoutParams as? FrameLayout.LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        scroll
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    val last by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF999999.toInt())
            text = "上一题"
        }
    }
    val correct by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_correct)
        }
    }
    val wrong by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_wrong)
        }
    }
    val next by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "下一题"
        }
    }

    /**
     * every addView call forces its lazy property to be created, and the order here is also the
     * drawing order, so later children paint over earlier ones.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(statusBar)
        addView(back)
        addView(title)
        addView(result)
        addView(progress)
        addView(line)
        addView(scroll)
        addView(line2)
        addView(last)
        addView(correct)
        addView(wrong)
        addView(next)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // the default measuring sets this view's own size from the specs first, so measuredWidth
        // and measuredHeight are ready for the divider widths and the scroll height below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)
        correct.setLayoutParams(70.dp, 70.dp)
        wrong.setLayoutParams(70.dp, 70.dp)
        // this pass measures scroll with its old params, and measureChild then replaces that size.
        // With 1dp as 1px, a 1000px height, a 50px status bar and a 40px title, the scroll gets
        // 1000-50-40-4-2-70-22-34-40-24 = 714px; the 24, 40 and 34 match the gaps used in
        // onLayout, and 22 is what remains between line2 and the buttons.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // the scroll area takes the height left between the header and the bottom buttons
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight -
                        line2.measuredHeight - correct.measuredHeight - 22.dp - 34.dp - 40.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * the l, t, r and b arguments go unused; all positions are relative to this view and built
     * from measured sizes.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(
            0,
            0,
            measuredWidth,
            statusBar.measuredHeight
        )
        title.let {
            // the title sits 24dp below the status bar and is centered horizontally; back, result,
            // progress and line all read its bounds, so it must be laid out before them.
            val top = 24.dp + statusBar.bottom
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        back.let {
            // back is centered vertically on the title row by splitting the height difference;
            // result below does the same.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 38.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        result.let {
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 50.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        progress.let {
            // progress starts 4dp under the title while line starts 40dp under it, so progress
            // text taller than 36dp overlaps the divider.
            val top = 4.dp + title.bottom
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        line.let {
            val top = 40.dp + title.bottom
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        scroll.let {
            // scroll hangs directly from line's bottom, and line2 follows directly from scroll's
            // bottom.
            val top = line.bottom
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        line2.let {
            val top = scroll.bottom
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        correct.let {
            // correct and wrong both end 34dp above the bottom and sit 236dp in from opposite
            // edges, so the pair stays apart only when the width is at least 612dp.
            val bottom = measuredHeight - 34.dp
            val top = bottom - it.measuredHeight
            val left = 236.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        wrong.let {
            val bottom = measuredHeight - 34.dp
            val top = bottom - it.measuredHeight
            val right = measuredWidth - 236.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        last.let {
            // last is centered vertically on correct and ends 66dp to its left, and next mirrors
            // this on wrong's right, so both image buttons must be laid out first.
            val top = correct.top + (correct.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = correct.left - 66.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        next.let {
            val top = wrong.top + (wrong.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = wrong.right + 66.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
