/*
 * Lays out a white list screen as a vertical stack of rows. From the top, the rows are a
 * status-bar spacer, a centred title with a back arrow beside it, a thin divider, a hint, and a
 * RecyclerView that takes the remaining height. Fixed sizes for the back button and the divider
 * are set before measuring, and the list is measured again once its leftover height is known. The
 * 24dp gaps subtracted in onMeasure must match the gaps onLayout places between rows.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.HintView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ListActivityContainer(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(
    context,
    attrs,
) {
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("")
    }

    val back by lazy {
        // The 16dp side padding and 8dp vertical padding sit inside the 48×46dp box set in
        // onMeasure.
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            getDp(16).run {
                setPadding(this, getDp(8), this, getDp(8))
            }
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(Color.parseColor("#F0F0F0"))
        }
    }

    val hint by lazy {
        HintView(context)
    }

    val content by lazy {
        // With clipToPadding off, items scroll through the 20dp bottom padding, and the padding
        // leaves room below the last item.
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 0, getDp(20))
            layoutManager = LinearLayoutManager(context)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(hint)
        addView(content)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(
            widthMeasureSpec,
            heightMeasureSpec,
        )
        back.setLayoutParams(
            getDp(48),
            getDp(46),
        )
        line.setLayoutParams(
            getDp(720),
            getDp(6),
        )
        // This runs after the fixed params are set, so the title, line and hint heights are ready
        // for the subtraction. For example, a 1600px container with a 60px status bar, 50px title,
        // 24dp as 24px, a 6px line and a 40px hint leaves 1600−60−50−96−6−40 = 1348px for the
        // list.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list takes whatever height is left below the header, line and hint
        content.setLayoutParams(
            getDp(720),
            measuredHeight -
                    statusBar.measuredHeight -
                    title.measuredHeight -
                    getDp(24) -
                    getDp(24) -
                    line.measuredHeight -
                    getDp(24) -
                    getDp(24) -
                    hint.measuredHeight,
        )
        measureChild(
            content,
            widthMeasureSpec,
            heightMeasureSpec,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var offsetY = 0
        val offsetX = 0
        // The status bar spans the container's full width whatever its own measured width is. It
        // is the only row that advances offsetY; later rows are placed from the bottom of the view
        // above them.
        statusBar.run {
            layout(
                offsetX,
                offsetY,
                offsetX + this@ListActivityContainer.measuredWidth,
                offsetY + measuredHeight,
            )
            offsetY += measuredHeight
        }
        title.run {
            layout(
                offsetX + (this@ListActivityContainer.measuredWidth - measuredWidth) / 2,
                offsetY + getDp(24),
                offsetX + (this@ListActivityContainer.measuredWidth - measuredWidth) / 2 + measuredWidth,
                offsetY + getDp(24) + measuredHeight,
            )
        }
        back.run {
            // Back is centred vertically on the title and pinned 38dp from the left, so it shares
            // the title's row instead of taking one of its own.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val left = getDp(38)
            layout(
                left,
                top,
                left + measuredWidth,
                top + measuredHeight,
            )
        }
        line.run {
            layout(
                offsetX,
                title.bottom + getDp(24),
                offsetX + measuredWidth,
                title.bottom + getDp(24) + measuredHeight,
            )
        }
        hint.run {
            layout(
                getDp(38),
                line.bottom + getDp(24),
                getDp(38) + measuredWidth,
                line.bottom + getDp(24) + measuredHeight,
            )
        }
        content.run {
            layout(
                offsetX,
                hint.bottom + getDp(24),
                offsetX + measuredWidth,
                hint.bottom + getDp(24) + measuredHeight,
            )
        }
    }
}
