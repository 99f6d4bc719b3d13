/*
 * A collapsible invite row: a fixed 72.dp header holds the title, an arrow and a transparent click
 * overlay, and an expanded part below it shows a divider, the content text and reject/join
 * buttons. The visibility of line is the only switch between the two states. Both onMeasure and
 * onLayout read it. Nothing in the class changes it, so the code that expands or collapses the row
 * must set line.visibility itself.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemInviteView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * An empty view laid out over the 72.dp header band only, so listeners set on it catch taps on
     * the title row in either state.
     */
    val click by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Starts GONE, so a new row is collapsed until a caller makes the line visible.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
            visibility = View.GONE
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
        }
    }

    val reject by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
            text = "拒绝"
        }
    }

    val join by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
            text = "加入"
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_arrow_blue_down_up2)
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(click)
        addView(title)
        addView(line)
        addView(content)
        addView(reject)
        addView(join)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Params are set again on every pass so that measureChildren below sizes each child from
        // them. Widths are fixed, and only title and content wrap their text height.
        click.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 72.dp)
        title.setLayoutParams(580.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6.dp)
        content.setLayoutParams(646.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        reject.setLayoutParams(226.dp, 72.dp)
        join.setLayoutParams(226.dp, 72.dp)
        arrow.setLayoutParams(32.dp, 18.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The details below the title row take space only while the divider line is visible
        val height = if (line.visibility == View.VISIBLE) {
            // For example, with content measuring 50, the height is 72 + 6 + 20 + 50 + 36 + 72 +
            // 40 = 296, with every term except content's height in dp.
            72.dp + line.measuredHeight + 20.dp + content.measuredHeight + 36.dp + reject.measuredHeight + 40.dp
        } else {
            72.dp
        }
        // The width follows the parent's spec, but heightMeasureSpec is ignored, so the parent
        // cannot stretch or clip this height.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.run {
            // 36.dp is half the 72.dp header, which centres the title vertically in it.
            val top = 36.dp - title.measuredHeight / 2
            layout(42.dp, top, 42.dp + measuredWidth, top + title.measuredHeight)
        }

        if (line.visibility == View.VISIBLE) {
            line.run {
                layout(0, 72.dp, measuredWidth, 72.dp + measuredHeight)
            }
            content.run {
                val top = 72.dp + line.measuredHeight + 20.dp
                layout(42.dp, top, 42.dp + measuredWidth, top + measuredHeight)
            }
            reject.run {
                // The 40.dp above the bottom edge matches the trailing 40.dp added to the expanded
                // height in onMeasure.
                val bottom = this@ItemInviteView.measuredHeight - 40.dp
                layout(46.dp, bottom - measuredHeight, 46.dp + measuredWidth, bottom)
            }
            join.run {
                val bottom = this@ItemInviteView.measuredHeight - 40.dp
                val right = this@ItemInviteView.measuredWidth - 46.dp
                // The top is taken from reject's height, and both buttons are 72.dp, so their rows
                // line up.
                layout(right - measuredWidth, bottom - reject.measuredHeight, right, bottom)
            }
        }

        arrow.run {
            // This reads title.top, so title must be laid out before arrow. The extra 1.dp shifts
            // the arrow slightly below the title's centre.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2 + 1.dp
            val right = this@ItemInviteView.measuredWidth - 32.dp
            layout(right - measuredWidth, top, right, top + measuredHeight)
        }

        click.run {
            // Laid out last, but added first, so it is drawn beneath title and arrow.
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

}
