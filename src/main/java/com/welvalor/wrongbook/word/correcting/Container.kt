/*
 * Builds the paper-grading screen as one hand-laid ViewGroup. A header holds back, title, result
 * and progress; a scrolling body stacks the content, answer and picture item views; a footer holds
 * previous, correct, wrong and next. onMeasure fixes icon and divider sizes and gives the scroll
 * area exactly the leftover height. onLayout places every child at absolute offsets, some relative
 * to title, correct or wrong.
 */
package com.welvalor.wrongbook.word.correcting

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.correcting.view.ItemAnswerView
import com.welvalor.wrongbook.word.correcting.view.ItemContentView
import com.welvalor.wrongbook.word.correcting.view.ItemPictureView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Given no size here, its measured height comes from its own layout params at measureChildren
     * time, and everything below the header shifts down by it.
     */
    val statusBar by lazy { View(context) }

    private val title by lazy { AppCompatTextView(context).setTitle("批改试卷") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val result by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff296cd6.toInt())
            text = "查看结果"
        }
    }

    val progress by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff999999.toInt())
        }
    }

    val content by lazy { ItemContentView(context) }

    val answer by lazy { ItemAnswerView(context) }

    val picture by lazy { ItemPictureView(context) }

    /**
     * Stacks the three item views vertically so they scroll together while the header and footer
     * stay fixed.
     */
    private val scroll by lazy {
        val linear = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(content)
            addView(answer)
            addView(picture)
        }
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            addView(linear)
            (linear.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private val line by lazy {
        View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) }
    }

    private val line2 by lazy {
        View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) }
    }

    val last by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff999999.toInt())
            text = "上一题"
        }
    }

    val correct by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_correct)
        }
    }

    val wrong by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_wrong)
        }
    }

    val next by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff296cd6.toInt())
            text = "下一题"
        }
    }

    /**
     * Reading each lazy property here creates all children at construction. The addView order is
     * also the drawing order, so later views draw over earlier ones where they overlap.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are set before measureChildren so these views measure to them; the lines use this
        // view's width, set just above by super.onMeasure.
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)
        correct.setLayoutParams(70.dp, 70.dp)
        wrong.setLayoutParams(70.dp, 70.dp)
        // Measures every child, then scroll again below with an exact pixel height. Of the fixed
        // terms, 24dp is above the title, 40dp runs from title bottom to the line, 22dp is above
        // the icons and 34dp below them, matching onLayout. Say the height is 1200, the status bar
        // 50 and the title 40, with dp taken as px. Scroll then gets 1200−50−40−4−2−70−22−34−40−24
        // = 914.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // the scroll area takes the height left between the header and the bottom buttons
        measureChild(
            scroll.setLayoutParams(
                width = measuredWidth, height =
                    measuredHeight
                        - statusBar.measuredHeight
                        - title.measuredHeight
                        - line.measuredHeight
                        - line2.measuredHeight
                        - correct.measuredHeight
                        - 22.dp
                        - 34.dp
                        - 40.dp
                        - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            // Centered horizontally 24dp below the status bar; back and result are then centered
            // vertically on the title.
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        result.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@Container.measuredWidth - 50.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        progress.apply {
            // Sits 4dp under the title, inside the 40dp gap above the divider, so taller progress
            // text would reach the line.
            val top = title.bottom + 4.dp
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line.apply {
            val top = title.bottom + 40.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        scroll.apply {
            // Because scroll's height came from onMeasure, line2 ends exactly 22dp above the
            // correct and wrong icons.
            val top = line.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line2.apply {
            val top = scroll.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        correct.apply {
            // Both icons sit 34dp above the bottom, at 236dp from opposite edges, so they are
            // symmetric about the center.
            val bottom = this@Container.measuredHeight - 34.dp
            val top = bottom - measuredHeight
            val left = 236.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        wrong.apply {
            val bottom = this@Container.measuredHeight - 34.dp
            val top = bottom - measuredHeight
            val right = this@Container.measuredWidth - 236.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        last.apply {
            // Centered on its icon and placed 66dp outside it, so correct and wrong must be laid
            // out first.
            val top = correct.top + (correct.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = correct.left - 66.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        next.apply {
            val top = wrong.top + (wrong.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = wrong.right + 66.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
