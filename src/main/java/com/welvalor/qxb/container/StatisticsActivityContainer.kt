/*
 * Builds a full-screen statistics page in code rather than XML. The page has a status-bar spacer,
 * a centered title with a back arrow, and three circular counters with captions. Below them sit a
 * hint, a divider, a result header with a note, a scrolling list, and two bottom buttons. Every
 * child is created lazily but first touched in init, so all of them exist before the first measure
 * pass. onMeasure gives most children fixed sizes and then sizes the list to fill the height left
 * over. onLayout stacks the views downward, each from an already placed sibling, while the buttons
 * are pinned to the bottom edge.
 */
package com.welvalor.qxb.container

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
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderCircleTextView2
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class StatisticsActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * statusBar is the top anchor: every downward offset in onLayout starts from its bottom, and
     * its measured height is subtracted when sizing content.
     */
    val statusBar by lazy { View(context) }
    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("批改统计")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * The three counters share one style and differ only in text color; each starts at "0" and is
     * given a square 164dp size in onMeasure, which keeps it circular.
     */
    val correct by lazy {
        BorderCircleTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xFF0AC235.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF999999.toInt()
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
        BorderCircleTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(Color.RED)
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF999999.toInt()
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
        BorderCircleTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xFF999999.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF999999.toInt()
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
            setTextColor(0xFF999999.toInt())
            text = "作对题目，掌握程度会自动提升一档；做错题目，掌握程度不变。"
        }
    }
    /**
     * The divider is the only child whose width depends on the container; onMeasure sets it to the
     * container's measured width.
     */
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    val resultTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "批改结果"
        }
    }
    val resultDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
            text = "（点击可再次批改）"
        }
    }
    /**
     * The list gets a fixed 680dp width and whatever vertical space the other views leave, clamped
     * at zero.
     */
    val content by lazy { RecyclerView(context) }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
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
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "继续批改"
        }
    }

    /**
     * Each addView reads a lazy property, which creates the view here; the add order is also the
     * drawing order, so later views would paint over earlier ones if they overlapped.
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
     * Order matters here. super.onMeasure must run first because the line width below reads
     * measuredWidth. All fixed layout params must be set before measureChildren. content is
     * measured last because its height, the space left between the result title and the buttons,
     * is built from the heights that measureChildren just produced.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes are read by measureChildren below, so they must be set before it runs.
        back.setLayoutParams(48.dp, 46.dp)
        // measuredWidth here is the value super.onMeasure just stored.
        line.setLayoutParams(measuredWidth, 4.dp)
        correct.setLayoutParams(164.dp, 164.dp)
        wrong.setLayoutParams(164.dp, 164.dp)
        wait.setLayoutParams(164.dp, 164.dp)
        // A fixed width with a wrapped height makes the hint break its text at 606dp; the
        // resulting measured height feeds the list's height.
        hint.setLayoutParams(606.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(264.dp, 88.dp)
        sure.setLayoutParams(264.dp, 88.dp)
        // This also measures content with its previous params; the call below measures it again
        // with the computed height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            content.setLayoutParams(
                680.dp,
                (measuredHeight - statusBar.measuredHeight - 24.dp - title.measuredHeight - 80.dp
                        - correct.measuredHeight - 24.dp - correctDes.measuredHeight - 162.dp
                        - hint.measuredHeight - 56.dp - line.measuredHeight - 36.dp
                        - resultTitle.measuredHeight - 48.dp - cancel.measuredHeight - 48.dp)
                    .coerceAtLeast(0)
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        with(title) {
            // The title is centered horizontally and sits 24dp below the status bar.
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@StatisticsActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(back) {
            // back reads title.top, so title must be laid out first; the arrow is centered
            // vertically on the title row, 38dp from the left.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(correct) {
            // The counter row starts 80dp under the title and forms three columns: correct 58dp
            // from the left, wrong centered, wait 58dp from the right.
            val top = title.bottom + 80.dp
            val bottom = top + measuredHeight
            val left = 58.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(wrong) {
            // wrong and wait copy correct's top and bottom, so correct must be placed before them.
            val top = correct.top
            val bottom = correct.bottom
            val left = (this@StatisticsActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(wait) {
            val top = correct.top
            val bottom = correct.bottom
            val right = this@StatisticsActivityContainer.measuredWidth - 58.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        with(correctDes) {
            // Each caption sits 24dp under its counter and is centered on it; e.g. a 164-wide
            // counter and a 112-wide caption give left = counter.left + 26.
            val top = correct.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = correct.left + (correct.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(wrongDes) {
            val top = wrong.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = wrong.left + (wrong.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(waitDes) {
            val top = wait.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = wait.left + (wait.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(hint) {
            // The hint is offset from correctDes only, matching the single caption height used in
            // onMeasure.
            val top = correctDes.bottom + 162.dp
            val bottom = top + measuredHeight
            val left = (this@StatisticsActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(line) {
            val top = hint.bottom + 56.dp
            val bottom = top + measuredHeight
            // The divider starts at x = 0 and, with the container's width, spans the full page.
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(resultTitle) {
            val top = line.bottom + 36.dp
            val bottom = top + measuredHeight
            val left = 46.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(resultDes) {
            // The note is centered vertically on resultTitle's row and placed 6dp to its right, so
            // it moves with the title's measured width.
            val top = resultTitle.top + (resultTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = resultTitle.right + 6.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(content) {
            // The list starts 48dp under the result title; the height from onMeasure makes its
            // bottom land 48dp above the buttons.
            val top = resultTitle.bottom + 48.dp
            val bottom = top + measuredHeight
            val left = 20.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(cancel) {
            // Both buttons hang from the container's bottom edge, 48dp up, rather than following
            // the list; when the list height is clamped to 0, the upper views can reach into them.
            // cancel sits 52dp from the left edge.
            val bottom = this@StatisticsActivityContainer.measuredHeight - 48.dp
            val top = bottom - measuredHeight
            val left = 52.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(sure) {
            val bottom = this@StatisticsActivityContainer.measuredHeight - 48.dp
            val top = bottom - measuredHeight
            // sure mirrors cancel, 52dp from the right edge.
            val right = this@StatisticsActivityContainer.measuredWidth - 52.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
