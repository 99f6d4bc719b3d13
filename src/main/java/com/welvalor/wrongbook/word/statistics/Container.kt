/*
 * Builds a correction-statistics screen entirely in code: a custom ViewGroup that creates its
 * children lazily, adds them all once in init, and positions them by hand instead of using a
 * layout file. Three bordered circles show counts for correct, wrong and not-yet-corrected items,
 * each with a centered label beneath it, followed by a hint, a divider, a result header, a
 * scrolling list and two buttons pinned to the bottom. onMeasure fixes sizes for the fixed-size
 * children, measures everything, and then gives the list whatever height remains. onLayout stacks
 * the children top-down using those measured sizes and the same gaps.
 */
package com.welvalor.wrongbook.word.statistics

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.statistics.view.BorderCircleTextView
import com.welvalor.wrongbook.word.statistics.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Spans the full width at the very top; every later child is placed relative to its bottom, so
     * its measured height shifts the whole screen down.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("批改统计")
    }

    /**
     * Exposed so callers can attach a click handler; the padding enlarges the touch area around
     * the icon.
     */
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * The three count circles share one style and differ only in text color; text starts at "0"
     * until a caller sets the real count.
     */
    val correct by lazy {
        BorderCircleTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xff0ac235.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff999999.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            gravity = Gravity.CENTER
            text = "0"
        }
    }

    val correctDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "作对题目"
        }
    }

    val wrong by lazy {
        BorderCircleTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xffff0000.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff999999.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            gravity = Gravity.CENTER
            text = "0"
        }
    }

    val wrongDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "作错题目"
        }
    }

    val wait by lazy {
        BorderCircleTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff999999.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            gravity = Gravity.CENTER
            text = "0"
        }
    }

    val waitDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "未批改题目"
        }
    }

    /**
     * Its width is fixed at 606dp in onMeasure, so longer text wraps onto more lines instead of
     * widening the view.
     */
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            text = "作对题目，掌握程度会自动提升一档；做错题目，掌握程度不变。"
        }
    }

    /**
     * Divider between the statistics block and the result list; it is given the full container
     * width in onMeasure.
     */
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val resultTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff296cd6.toInt())
            text = "批改结果"
        }
    }

    val resultDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            text = "（点击可再次批改）"
        }
    }

    /**
     * Receives the leftover vertical space computed in onMeasure; callers supply its adapter and
     * layout manager.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * The two buttons share size, border and 44dp corner radius; they differ only in fill and text
     * colors, so one reads as outlined and the other as filled.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff296cd6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "返回"
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "继续批改"
        }
    }

    /**
     * The order here is the child drawing order; no children overlap in the layout, so it does not
     * affect what is visible.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(correct)
        addView(wrong)
        addView(wait)
        addView(correctDes)
        addView(wrongDes)
        addView(waitDes)
        addView(hint)
        addView(line)
        addView(resultTitle)
        addView(resultDes)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    /**
     * The first super call records measuredWidth and measuredHeight from the specs, which the
     * divider width and the leftover-height calculation below both read.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are set before measureChildren so that it measures these children at them
        // rather than at their wrap-content sizes.
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        val size = 164.dp
        correct.setLayoutParams(size, size)
        wrong.setLayoutParams(size, size)
        wait.setLayoutParams(size, size)
        // Height -2 is the framework value for WRAP_CONTENT, so the hint grows taller as its text
        // wraps.
        hint.setLayoutParams(606.dp, -2)
        cancel.setLayoutParams(264.dp, 88.dp)
        sure.setLayoutParams(264.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Reads the children's measured heights, so it must run after measureChildren. Content
        // gets the height left between the result title and the buttons, using the same gaps as
        // onLayout.
        val h = (measuredHeight - statusBar.measuredHeight - 24.dp - title.measuredHeight - 80.dp -
                correct.measuredHeight - 24.dp - correctDes.measuredHeight - 162.dp -
                hint.measuredHeight - 56.dp - line.measuredHeight - 36.dp -
                resultTitle.measuredHeight - 48.dp - cancel.measuredHeight - 48.dp).coerceAtLeast(0)
        // The list is measured a second time because its height was not known when measureChildren
        // ran.
        content.setLayoutParams(680.dp, h)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The child bounds set here match the gaps subtracted in onMeasure; changing a gap in one
     * method without the other makes the list overlap the buttons or leave a blank band.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            top,
            title.measuredWidth + (measuredWidth - title.measuredWidth) / 2,
            top + title.measuredHeight
        )
        // Centers back vertically on the title row: with a 50px title and a 46px icon, back starts
        // 2px below the title top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(
            38.dp,
            top,
            38.dp + back.measuredWidth,
            top + back.measuredHeight
        )
        top = title.bottom + 80.dp
        // correct sits 58dp from the left edge and wait sits 58dp from the right edge, with wrong
        // centered between them; all three share one top and the height of correct, since they are
        // given the same size.
        correct.layout(
            58.dp,
            top,
            58.dp + correct.measuredWidth,
            top + correct.measuredHeight
        )
        wrong.layout(
            (measuredWidth - wrong.measuredWidth) / 2,
            top,
            wrong.measuredWidth + (measuredWidth - wrong.measuredWidth) / 2,
            top + correct.measuredHeight
        )
        wait.layout(
            measuredWidth - 58.dp - wait.measuredWidth,
            top,
            measuredWidth - 58.dp,
            top + correct.measuredHeight
        )
        top = correct.bottom + 24.dp
        // Each label is centered under its circle: with a 164px circle and a 100px label, the
        // label starts 32px right of the circle's left edge.
        correctDes.layout(
            correct.left + (correct.measuredWidth - correctDes.measuredWidth) / 2,
            top,
            correct.left + (correct.measuredWidth - correctDes.measuredWidth) / 2 + correctDes.measuredWidth,
            top + correctDes.measuredHeight
        )
        top = wrong.bottom + 24.dp
        wrongDes.layout(
            wrong.left + (wrong.measuredWidth - wrongDes.measuredWidth) / 2,
            top,
            wrong.left + (wrong.measuredWidth - wrongDes.measuredWidth) / 2 + wrongDes.measuredWidth,
            top + wrongDes.measuredHeight
        )
        top = wait.bottom + 24.dp
        waitDes.layout(
            wait.left + (wait.measuredWidth - waitDes.measuredWidth) / 2,
            top,
            wait.left + (wait.measuredWidth - waitDes.measuredWidth) / 2 + waitDes.measuredWidth,
            top + waitDes.measuredHeight
        )
        // The hint is placed relative to correctDes only, so it assumes the three labels are no
        // taller than that one.
        top = correctDes.bottom + 162.dp
        hint.layout(
            (measuredWidth - hint.measuredWidth) / 2,
            top,
            (measuredWidth - hint.measuredWidth) / 2 + hint.measuredWidth,
            top + hint.measuredHeight
        )
        top = hint.bottom + 56.dp
        line.layout(0, top, line.measuredWidth, top + line.measuredHeight)
        top = line.bottom + 36.dp
        resultTitle.layout(
            46.dp,
            top,
            46.dp + resultTitle.measuredWidth,
            top + resultTitle.measuredHeight
        )
        // Centers resultDes vertically on resultTitle and places it 6dp to its right, so the two
        // read as one header line.
        top = resultTitle.top + (resultTitle.measuredHeight - resultDes.measuredHeight) / 2
        resultDes.layout(
            resultTitle.right + 6.dp,
            top,
            resultTitle.right + 6.dp + resultDes.measuredWidth,
            top + resultDes.measuredHeight
        )
        top = resultTitle.bottom + 48.dp
        content.layout(
            20.dp,
            top,
            20.dp + content.measuredWidth,
            top + content.measuredHeight
        )
        // Both buttons are anchored 48dp above the bottom edge rather than below the list; the
        // list height from onMeasure is what keeps them from overlapping.
        top = measuredHeight - 48.dp - cancel.measuredHeight
        cancel.layout(
            52.dp,
            top,
            52.dp + cancel.measuredWidth,
            top + cancel.measuredHeight
        )
        // sure mirrors cancel from the right edge with the same 52dp margin and the same bottom
        // edge.
        sure.layout(
            measuredWidth - 52.dp - sure.measuredWidth,
            measuredHeight - 48.dp - sure.measuredHeight,
            measuredWidth - 52.dp,
            measuredHeight - 48.dp
        )
    }
}
