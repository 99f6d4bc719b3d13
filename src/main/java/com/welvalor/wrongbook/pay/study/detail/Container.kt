/*
 * Builds a white detail screen by hand with a status-bar placeholder, a centred title, a back icon
 * beside the title, a thin divider and a scrolling list, stacked top to bottom. All children are
 * added once in init. onMeasure gives the list whatever height is left after the other rows and
 * their fixed gaps. onLayout places each child relative to one placed earlier, so statusBar must
 * come before title, title before back and line, and line before content.
 */
package com.welvalor.wrongbook.pay.study.detail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.pay.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    private val title: TextView by lazy { AppCompatTextView(context).setTitle("巧学点明细") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are set as layout params before measureChildren, so back and line are
        // measured at these sizes.
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)

        // statusBar, title and line need measured heights before content's height can be derived;
        // content is then measured again with its own params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Content gets the height left after the status bar, title, divider and the 24dp gaps
        // above and below the title, e.g. 2000 - 60 - 50 - 12 - 72 - 72 = 1734px at 3x density,
        // where 24dp is 72px.
        content
            .setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 24.dp)
            .also { content ->
                measureChild(content, widthMeasureSpec, heightMeasureSpec)
            }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.run {
            layout(0, 0, this@Container.measuredWidth, measuredHeight)
        }
        title.run {
            // The 24dp gap here is the first of the two subtracted in onMeasure.
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.run {
            // Vertically centred on the title row using title.top, so title must already be laid
            // out.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line.run {
            // The second 24dp gap, which matches onMeasure, so content ends at the container's
            // bottom edge.
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.run {
            val left = 0
            val top = line.bottom
            val right = left + measuredWidth
            val bottom = top + measuredHeight
            layout(left, top, right, bottom)
        }
    }
}
