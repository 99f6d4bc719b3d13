/*
 * A list-row view group with a 72dp header holding a single-line title and a right-aligned arrow,
 * and an optional section below it made of a divider and multi-line content text. The init block
 * adds all five children once. onMeasure fixes each child's size and chooses the height from the
 * divider's visibility, and onLayout places the children with the same offsets. Callers toggle
 * line.visibility to expand or collapse the row, and attach click handling to the transparent
 * click overlay over the header.
 */
package com.welvalor.wrongbook.mine.cls.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemNoticeView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val click: View by lazy { View(context) }
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    /**
     * The divider starts GONE, so a new row is collapsed to header height; its visibility is the
     * only switch that measure and layout check.
     */
    val line: View by lazy { View(context).apply { setBackgroundColor(0xfff0f0f0.toInt());visibility = GONE } }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.BLACK)
        }
    }

    val arrow: View by lazy { View(context).apply { setBackgroundResource(R.drawable.ic_mine_class_arrow_selector) } }


    init {
        setBackgroundColor(Color.WHITE)
        addView(click)
        addView(title)
        addView(line)
        addView(content)
        addView(arrow)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reapplied on every measure pass, so measureChildren always sees these
        // fixed sizes; for example, the title is capped at 580dp, which keeps it clear of the
        // arrow.
        click.setLayoutParams(LayoutParams.MATCH_PARENT, getDp(72))
        title.setLayoutParams(getDp(580), LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(LayoutParams.MATCH_PARENT, getDp(6))
        content.setLayoutParams(getDp(646), LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(getDp(32), getDp(18))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Collapsed height is 72dp. Expanded height is 72 + 6 (divider) + 20 + content height +
        // 30, so content measuring 40dp gives 168dp.
        var height = getDp(72)
        if (line.visibility == VISIBLE) {
            height += line.measuredHeight + getDp(20) + content.measuredHeight + getDp(30)
        }
        setMeasuredDimension(
            ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            height
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres the title on the 36dp midline of the 72dp header, whatever its measured height.
        var top = getDp(36) - title.measuredHeight / 2
        var bottom = top + title.measuredHeight
        var left = getDp(42)
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        if (line.visibility == VISIBLE) {
            top = getDp(72)
            bottom = top + line.measuredHeight
            left = 0
            right = left + line.measuredWidth
            line.layout(left, top, right, bottom)

            top = bottom + getDp(20)
            bottom = top + content.measuredHeight
            left = getDp(42)
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        }


        // Reads title.top, so the title must already be laid out; the arrow is centred on the
        // title, nudged 1dp down, and kept 32dp from the right edge.
        top = title.top + (title.measuredHeight - arrow.measuredHeight) / 2 + getDp(1)
        bottom = top + arrow.measuredHeight
        right = measuredWidth - getDp(32)
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)

        // The overlay covers only the 72dp header, not the expanded section, so only the header
        // responds through it.
        bottom = 0 + click.measuredHeight
        right = 0 + click.measuredWidth
        click.layout(0, 0, right, bottom)
    }

}
