/*
 * Builds the answer sheet panel from fixed-position children: a title, a hint sentence split
 * around the count text, a horizontal row for the numbered circles and a confirm button. onMeasure
 * fixes the panel at 720dp tall and sets the row and button sizes before measuring the children.
 * onLayout then places each child in turn, and later children read the bounds of earlier ones. The
 * count, content and sure views are public so the fragment can fill in the count, add circles and
 * attach the click handler.
 */
package com.welvalor.wrongbook.recommend.title.dialog.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val title by lazy { AppCompatTextView(context).setTitle("答题卡") }

    private val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "还有 "
        }
    }

    /**
     * Filled in by the fragment with the number of unanswered entries; it sits between hint and
     * hint2 so the three read as one sentence.
     */
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff296cd6.toInt())
        }
    }

    private val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = " 道题没做，确定要提交吗？"
        }
    }

    /**
     * Horizontal row for the fragment's circles; gravity centers them as a group within the full
     * width.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(hint)
        addView(count)
        addView(hint2)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 720dp whatever the spec allows; only the width follows the spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 720.dp)
        // Set before measureChildren so the row and the button are measured at these sizes in the
        // same pass.
        content.setLayoutParams(measuredWidth, 72.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters: hint is placed from title's bottom, and count and hint2 are chained to
        // the right edges before them, so each must be laid out after the view it reads.
        title.apply {
            val top = 30.dp
            val bottom = top + measuredHeight
            val left = (this@ContentView.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        hint.apply {
            val top = title.bottom + 88.dp
            val bottom = top + measuredHeight
            val left = 86.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        count.apply {
            val top = hint.top
            val bottom = hint.bottom
            val left = hint.right
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        hint2.apply {
            val top = hint.top
            val bottom = hint.bottom
            val left = count.right
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.apply {
            val top = hint.bottom + 72.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            // Anchored from the bottom: in a 720dp panel the 88dp button spans 470dp to 558dp from
            // the top.
            val bottom = this@ContentView.measuredHeight - 162.dp
            val top = bottom - measuredHeight
            val left = (this@ContentView.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
