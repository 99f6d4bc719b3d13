/*
 * Builds the statistics page frame by hand from a status-bar spacer, a centred title row with a
 * back button, a month/year pair of tabs and a content frame. The init block creates each lazy
 * child by adding it. onMeasure fixes the sizes of the small children, then gives the content
 * frame whatever height is left. onLayout places everything from the top down: the spacer, then
 * the title 24dp below it. The back button and tabs are centred vertically on the title, and
 * content is pinned to the bottom.
 */
package com.welvalor.wrongbook.book.statistics

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.statistics.view.BorderTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val title by lazy {
        AppCompatTextView(context).setTitle()
    }

    /**
     * Public so the activity can attach the back action; the padding insets the icon inside the
     * fixed 48dp x 46dp size set in onMeasure.
     */
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Starts in the selected style, filled blue with white text, because the activity shows the
     * month fragment first and swaps these colours on each tab click.
     */
    val month by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setRadii(0f)
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            text = "本月学情"
        }
    }

    /**
     * Starts in the inverse, unselected style: a white fill with blue text and border.
     */
    val year by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setRadii(0f)
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            gravity = Gravity.CENTER
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            text = "学习汇总"
        }
    }

    /**
     * The activity adds its fragments into this frame by this id.
     */
    val content by lazy {
        FrameLayout(context).apply {
            id = R.id.content
        }
    }

    /**
     * Holds no content; its measured height decides where the title row starts, and the activity
     * hands it to its base class as the status bar view.
     */
    val statusBar by lazy {
        View(context)
    }

    /**
     * Add order is drawing order, so later children such as content draw over earlier ones where
     * they overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(month)
        addView(year)
        addView(content)
    }

    /**
     * Layout params are reapplied on every pass before measuring. Content is measured twice: first
     * by measureChildren, then again with its computed height. For example, an 800px height with a
     * 24px spacer, a 40px title and 24dp = 24px gives 800 - 24 - 24 - 40 - 24 = 688px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        month.setLayoutParams(152.dp, 52.dp)
        year.setLayoutParams(152.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // content fills the space below the status bar and the title row
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - 24.dp - title.measuredHeight - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // Sits 38dp from the left, centred on the title's height; the offset turns negative if the
        // button is taller than the title.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        // The two tabs are centred as one block. With W = 1080 and each tab 304px wide, the left
        // edge is (1080 - 608) / 2 = 236, month spans 236 to 540, and year spans 540 to 844.
        month.layout(
            (measuredWidth - month.measuredWidth - year.measuredWidth) / 2,
            title.top + (title.measuredHeight - month.measuredHeight) / 2,
            (measuredWidth - month.measuredWidth - year.measuredWidth) / 2 + month.measuredWidth,
            title.top + (title.measuredHeight - month.measuredHeight) / 2 + month.measuredHeight
        )
        // Starts at month's right edge and reuses month's vertical offset, which matches because
        // both tabs get the same height.
        year.layout(
            (measuredWidth - month.measuredWidth - year.measuredWidth) / 2 + month.measuredWidth,
            title.top + (title.measuredHeight - month.measuredHeight) / 2,
            (measuredWidth - month.measuredWidth - year.measuredWidth) / 2 + month.measuredWidth + year.measuredWidth,
            title.top + (title.measuredHeight - month.measuredHeight) / 2 + month.measuredHeight
        )
        // Anchored to the bottom; since its height is the leftover space, its top lands 24dp below
        // the title's bottom.
        content.layout(
            0,
            measuredHeight - content.measuredHeight,
            0 + content.measuredWidth,
            measuredHeight
        )
    }
}
