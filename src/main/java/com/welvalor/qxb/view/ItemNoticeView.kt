/*
 * Renders a collapsible notice row: a 72 dp header with a one-line title and an arrow, and a body
 * below it made of a divider and content text. The divider's visibility acts as the expanded flag.
 * onMeasure and onLayout add and place the divider and content only when it is VISIBLE. Changing
 * it from GONE triggers a new layout pass. A blank view spanning the header strip is laid out
 * last.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemNoticeView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Plain view spanning the full width and the 72 dp header height. Nothing here gives it
     * drawing or a listener.
     */
    val click by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            // Single line with an end ellipsis, so a long title is cut off at its fixed 580 dp
            // width instead of wrapping.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
            // Starts GONE, so a new row measures collapsed at 72 dp.
            visibility = View.GONE
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_arrow_blue_down_up2)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(click)
        addView(title)
        addView(line)
        addView(content)
        addView(arrow)
    }

    /**
     * Params are set before measureChildren because it builds each child's spec from them.
     * measureChildren skips GONE children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        click.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 72.dp)
        title.setLayoutParams(580.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6.dp)
        content.setLayoutParams(646.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(32.dp, 18.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Collapsed height is 72 dp. Expanded height adds the 6 dp divider, a 20 dp gap, the
        // content height and a 30 dp bottom margin, giving 128 dp plus the content height.
        var height = 72.dp
        if (line.visibility == View.VISIBLE) {
            height += line.measuredHeight + 20.dp + content.measuredHeight + 30.dp
        }
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is centred on the header's 36 dp midline, 42 dp from the left.
        var top = 36.dp - title.measuredHeight.div(2)
        var bottom = top + title.measuredHeight
        var left = 42.dp
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        if (line.visibility == View.VISIBLE) {
            // The divider runs full width directly under the header. The content sits 20 dp below
            // it and 42 dp from the left.
            top = 72.dp
            bottom = top + line.measuredHeight
            left = 0
            right = left + line.measuredWidth
            line.layout(left, top, right, bottom)
            top = bottom + 20.dp
            bottom = top + content.measuredHeight
            left = 42.dp
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        }
        // The arrow is centred on the title and shifted 1 dp down. Its right edge sits 32 dp from
        // the view's right edge.
        top = title.top + (title.measuredHeight.minus(arrow.measuredHeight)).div(2) + 1.dp
        bottom = top + arrow.measuredHeight
        right = measuredWidth - 32.dp
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)

        // The click area covers the header from the top-left corner, using its measured size.
        click.layout(0, 0, click.measuredWidth, click.measuredHeight)
    }
}
