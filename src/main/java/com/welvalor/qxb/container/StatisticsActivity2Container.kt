/*
 * A hand-built ViewGroup that draws a statistics screen entirely in code: a status bar, a centred
 * title with a back arrow, three circled counters with captions, a hint, a divider, a result
 * header, a list and two bottom buttons. Every child is a lazy property, and all of them are
 * created once `init` adds them. `onMeasure` fixes the sizes of the fixed-size children, measures
 * everything, then gives the list whatever height is left. `onLayout` stacks the views top-down
 * using the same gaps, so the gap constants in the two methods must be changed together.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderCircleTextView3
import com.welvalor.qxb.view.BorderTextView7
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Only the two-argument form exists, with `attrs` defaulting to null, so the view can be built
 * straight from code.
 */
class StatisticsActivity2Container constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * This view gets no size here, yet its measured height is the first term of the list's height
     * sum and the origin of every view below it.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("批改统计")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)

            // The padding sits inside the 48×46 dp box set in `onMeasure`, so the arrow image gets
            // less room than the whole tap target.
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * The three counters share the same circle styling and differ only in text colour; each starts
     * at "0", and callers replace the text.
     */
    val correct by lazy {
        BorderCircleTextView3(context).apply {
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

            setTextColor(Color.BLACK)

            text = "作对题目"
        }
    }

    val wrong by lazy {
        BorderCircleTextView3(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)

            setTextColor(Color.RED)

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

            setTextColor(Color.BLACK)

            text = "作错题目"
        }
    }

    val wait by lazy {
        BorderCircleTextView3(context).apply {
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

            setTextColor(Color.BLACK)

            text = "未批改题目"
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)

            setTextColor(0xff999999.toInt())

            text = "作对题目，掌握程度会自动提升一档；做错题目，掌握程度不变。"
        }
    }

    /**
     * This is the full-width divider; its width is copied from the container's measured width on
     * every measure pass.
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
     * No adapter or layout manager is set here, so callers must supply both; its height is worked
     * out in `onMeasure`.
     */
    val content by lazy {
        RecyclerView(context)
    }

    val cancel by lazy {
        BorderTextView7(context).apply {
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
        BorderTextView7(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)

            setTextColor(Color.WHITE)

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
     * Calling `addView` forces each lazy property to build its view, and the order of these calls
     * is also the drawing order.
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
     * `super.onMeasure` must run first, because it sets this container's `measuredWidth` and
     * `measuredHeight`, which the divider width and the list height read below.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)

        correct.setLayoutParams(164.dp, 164.dp)
        wrong.setLayoutParams(164.dp, 164.dp)
        wait.setLayoutParams(164.dp, 164.dp)

        hint.setLayoutParams(606.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        cancel.setLayoutParams(264.dp, 88.dp)
        sure.setLayoutParams(264.dp, 88.dp)

        // This pass also measures `content` with its previous params; it is measured again below
        // once the remaining height is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list takes the height left between the result title and the buttons
        val above = statusBar.measuredHeight + 24.dp + title.measuredHeight + 80.dp + correct.measuredHeight +
                24.dp + correctDes.measuredHeight + 162.dp + hint.measuredHeight + 56.dp + line.measuredHeight +
                36.dp + resultTitle.measuredHeight + 48.dp
        // `setLayoutParams` returns the view, so it can be passed straight to `measureChild`. A
        // non-negative height yields an exact spec. The clamp matters because a negative height
        // would be read as MATCH_PARENT or WRAP_CONTENT. At density 3 with a 2000 px container and
        // `above` = 1500 px: 2000 − 144 − 264 − 1500 = 92 px. The width is 680 dp whatever the
        // container's width.
        measureChild(
            content.setLayoutParams(680.dp, (measuredHeight - 48.dp - cancel.measuredHeight - above).coerceAtLeast(0)),
            widthMeasureSpec,
            heightMeasureSpec
        )

    }

    /**
     * The `l`/`t`/`r`/`b` arguments are ignored and everything is placed from measured sizes.
     * Order matters, since each block reads the `top`/`bottom` of siblings that were laid out
     * earlier.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        title.run {
            val left = (this@StatisticsActivity2Container.measuredWidth - measuredWidth) / 2
            val top = statusBar.bottom + 24.dp
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        back.run {
            val left = 38.dp
            // This centres the arrow vertically on the title row; the result can be negative if
            // the arrow is taller than the title.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        correct.run {
            val left = 58.dp
            val top = title.bottom + 80.dp
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        wrong.run {
            val left = (this@StatisticsActivity2Container.measuredWidth - measuredWidth) / 2
            val top = correct.top
            // The bottom uses `correct`'s height; it matches this view's own height only while all
            // three circles keep the same 164 dp size.
            layout(left, top, left + measuredWidth, top + correct.measuredHeight)
        }

        wait.run {
            // This mirrors `correct`'s 58 dp left margin from the right edge, so the three circles
            // sit at left, centre and right.
            val right = this@StatisticsActivity2Container.measuredWidth - 58.dp
            val top = correct.top
            layout(right - measuredWidth, top, right, top + correct.measuredHeight)
        }

        correctDes.run {
            val top = correct.bottom + 24.dp
            // Each caption is centred under its circle, 24 dp below it.
            val left = correct.left + (correct.measuredWidth - measuredWidth) / 2
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        wrongDes.run {
            val top = wrong.bottom + 24.dp
            val left = wrong.left + (wrong.measuredWidth - measuredWidth) / 2
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        waitDes.run {
            val top = wait.bottom + 24.dp
            val left = wait.left + (wait.measuredWidth - measuredWidth) / 2
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        hint.run {
            // Only `correctDes` is used to place the hint, as it is in the height sum in
            // `onMeasure`. Captions taller than it would push the layout out of step with that
            // sum.
            val top = correctDes.bottom + 162.dp
            val left = (this@StatisticsActivity2Container.measuredWidth - measuredWidth) / 2
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        line.run {
            val left = 0
            // The divider starts at x = 0 and spans the full measured width.
            val top = hint.bottom + 56.dp
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        resultTitle.run {
            val left = 46.dp
            val top = line.bottom + 36.dp
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        resultDes.run {
            // This sits 6 dp right of the result title and is centred vertically on it.
            val left = resultTitle.right + 6.dp
            val top = resultTitle.top + (resultTitle.measuredHeight - measuredHeight) / 2

            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        content.run {
            val left = 20.dp
            // Since `statusBar` starts at 0, this top equals `above` from `onMeasure`. The list's
            // bottom therefore lands exactly at the top of the buttons, 48 dp plus the button
            // height above the container's bottom, with no gap.
            val top = resultTitle.bottom + 48.dp
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        cancel.run {
            // The two buttons are pinned 48 dp above the bottom, with 52 dp side margins; `sure`
            // mirrors this from the right edge.
            val left = 52.dp
            val bottom = this@StatisticsActivity2Container.measuredHeight - 48.dp
            layout(left, bottom - cancel.measuredHeight, left + cancel.measuredWidth, bottom)
        }

        sure.run {
            val right = this@StatisticsActivity2Container.measuredWidth - 52.dp
            val bottom = this@StatisticsActivity2Container.measuredHeight - 48.dp
            layout(right - sure.measuredWidth, bottom - sure.measuredHeight, right, bottom)
        }

    }

}
