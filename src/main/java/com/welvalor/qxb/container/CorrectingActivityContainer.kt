/*
 * Builds a fixed-position screen as a custom ViewGroup: a header with back, title and result views
 * over a progress label, a scrolling column of content, answer and picture views between two
 * divider lines, and a bottom row of four controls. Every child is created lazily, but init
 * creates all of them by adding them in a fixed order. onMeasure gives several children fixed
 * sizes, measures everything, then measures the scroll area again with the height left over.
 * onLayout then places each child using offsets taken from the measured sizes of the title, the
 * scroll area and the correct and wrong buttons.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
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
import com.welvalor.qxb.view.ItemAnswerView3
import com.welvalor.qxb.view.ItemContentView25
import com.welvalor.qxb.view.ItemPictureView5
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class CorrectingActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * No size is assigned to statusBar here, so its measured height, which pushes the title down
     * and shrinks the scroll area, is whatever measureChildren produces for it.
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
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp.toFloat())
            setTextColor(0xFF296CD6.toInt())
            text = "查看结果"
        }
    }
    val progress by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp.toFloat())
            setTextColor(0xFF999999.toInt())
        }
    }
    val content by lazy {
        ItemContentView25(context)
    }
    val answer by lazy {
        ItemAnswerView3(context)
    }
    val picture by lazy {
        ItemPictureView5(context)
    }
    /**
     * Building this column is what attaches content, answer and picture, so they only get a parent
     * once scroll is first touched in init.
     */
    private val scroll by lazy {
        val compat = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(content)
            addView(answer)
            addView(picture)
        }
        NestedScrollView(context).apply {
            addView(compat)
            // The child's params only exist once it has been added to the scroll view
            compat.layoutParams?.let {
                // NestedScrollView is a FrameLayout, so its child gets FrameLayout params;
                // MATCH_PARENT width fills the scroll width, and WRAP_CONTENT height lets the
                // column grow taller than the viewport so it can scroll.
                if (it is FrameLayout.LayoutParams) {
                    it.width = FrameLayout.LayoutParams.MATCH_PARENT
                    it.height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }
    private val line by lazy {
        View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) }
    }
    private val line2 by lazy {
        View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) }
    }
    val last by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp.toFloat())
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
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp.toFloat())
            setTextColor(0xFF296CD6.toInt())
            text = "下一题"
        }
    }

    /**
     * Children draw in the order they are added, so later views here draw on top of earlier ones
     * if they overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)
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
        // super sets measuredWidth and measuredHeight from the specs, and the divider widths and
        // the scroll height below are computed from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Params are reapplied on every measure pass, with sizes converted from dp to pixels.
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)
        correct.setLayoutParams(70.dp, 70.dp)
        wrong.setLayoutParams(70.dp, 70.dp)

        // This first pass measures every child, including scroll; the call below measures scroll a
        // second time, and that second pass replaces its size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The scroll area takes the height left between the header and the bottom buttons
        measureChild(
            scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - line2.measuredHeight - correct.measuredHeight - 22.dp - 34.dp - 40.dp - 24.dp),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * Offsets here match the constants subtracted in onMeasure. For example, with 1dp as 1px, a
     * height of 1000, a status bar of 50 and a title of 40, the scroll area is 714 tall and starts
     * at 50+24+40+40+4=158. line2 then ends at 874, which leaves a 22 gap before correct's top at
     * 896.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title is centred horizontally and sits 24dp below the status bar.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // back and result are vertically centred on the title, at 38dp from the left and 50dp from
        // the right edge.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        result.layout(
            measuredWidth - 50.dp - result.measuredWidth,
            title.top + (title.measuredHeight - result.measuredHeight) / 2,
            measuredWidth - 50.dp,
            title.top + (title.measuredHeight - result.measuredHeight) / 2 + result.measuredHeight
        )
        // progress is not part of the height sum in onMeasure; it sits inside the 40dp gap between
        // the title and the first divider.
        progress.layout(
            (measuredWidth - progress.measuredWidth) / 2,
            title.bottom + 4.dp,
            (measuredWidth - progress.measuredWidth) / 2 + progress.measuredWidth,
            title.bottom + 4.dp + progress.measuredHeight
        )
        // The divider, scroll area and second divider are chained, each starting where the
        // previous one ends.
        line.layout(0, title.bottom + 40.dp, 0 + line.measuredWidth, title.bottom + 40.dp + line.measuredHeight)
        scroll.layout(0, title.bottom + 40.dp + line.measuredHeight, 0 + scroll.measuredWidth, title.bottom + 40.dp + line.measuredHeight + scroll.measuredHeight)
        line2.layout(0, title.bottom + 40.dp + line.measuredHeight + scroll.measuredHeight, 0 + line2.measuredWidth, title.bottom + 40.dp + line.measuredHeight + scroll.measuredHeight + line2.measuredHeight)
        // correct and wrong mirror each other, 236dp in from each side and 34dp above the bottom.
        correct.layout(
            236.dp,
            measuredHeight - 34.dp - correct.measuredHeight,
            236.dp + correct.measuredWidth,
            measuredHeight - 34.dp
        )
        wrong.layout(
            measuredWidth - 236.dp - wrong.measuredWidth,
            measuredHeight - 34.dp - wrong.measuredHeight,
            measuredWidth - 236.dp,
            measuredHeight - 34.dp
        )
        // last and next sit 66dp outside correct and wrong and are vertically centred on them, so
        // they must be placed after those two.
        last.layout(
            correct.left - 66.dp - last.measuredWidth,
            correct.top + (correct.measuredHeight - last.measuredHeight) / 2,
            correct.left - 66.dp,
            correct.top + (correct.measuredHeight - last.measuredHeight) / 2 + last.measuredHeight
        )
        next.layout(
            wrong.right + 66.dp,
            wrong.top + (wrong.measuredHeight - next.measuredHeight) / 2,
            wrong.right + 66.dp + next.measuredWidth,
            wrong.top + (wrong.measuredHeight - next.measuredHeight) / 2 + next.measuredHeight
        )
    }
}
