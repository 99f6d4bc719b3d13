/*
 * Lays out a list page in code: a status-bar spacer, a centred title with a back icon, a thin
 * divider and a RecyclerView below them. onMeasure measures every child against the parent specs
 * and then re-measures the list with the exact height left under the header. onLayout stacks the
 * parts top-down, leaving 24.dp above and below the title.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class DetailActivityContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    val statusBar: View by lazy { View(context) }

    private val title: TextView by lazy { AppCompatTextView(context).setTitle("巧学点明细") }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(
                16.dp, 8.dp, 16.dp, 8.dp
            )
        }
    }

    val content: RecyclerView by lazy { RecyclerView(context) }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // This has to run before the list height is worked out, since it gives statusBar, title
        // and line (4.dp, set just above) their measured heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // List height is the parent height minus the status bar, title, divider and both 24.dp
        // gaps; for example 2000 - 60 - 50 - 12 - 144 = 1734 px when 24.dp is 72 px.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 24.dp
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(content)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        title.run {
            (statusBar.bottom + 24.dp).run {
                layout(
                    (this@DetailActivityContainer.measuredWidth - title.measuredWidth) / 2,
                    this,
                    title.measuredWidth + (this@DetailActivityContainer.measuredWidth - title.measuredWidth) / 2,
                    measuredHeight + this
                )
            }
        }

        // The icon is centred vertically on the title and sits 38.dp from the left edge.
        back.run {
            (title.top + (title.measuredHeight - measuredHeight) / 2).run {
                layout(38.dp, this, back.measuredWidth + 38.dp, this + measuredHeight)
            }
        }

        line.run {
            (title.bottom + 24.dp).run {
                layout(
                    0,
                    this,
                    0 + line.measuredWidth,
                    this + measuredHeight
                )
            }
        }

        // The list starts at the divider's bottom, so its exact height from onMeasure reaches down
        // to the container's bottom.
        content.layout(0, line.bottom, 0 + content.measuredWidth, line.bottom + content.measuredHeight)
    }
}
