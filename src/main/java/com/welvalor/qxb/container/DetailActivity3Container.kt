/*
 * Builds a detail page in code: a status-bar spacer, a centred title with a back icon, a white
 * band behind them, a divider and a scroll area holding the problem and answer views. The init
 * block adds every lazy child, so all of them exist once the constructor returns. onMeasure takes
 * this view's default size, measures all children, then re-measures the band and scroll area with
 * exact heights derived from the status bar and title, and onLayout stacks everything top-down.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemAnswerView2
import com.welvalor.qxb.view.ItemMarkView
import com.welvalor.qxb.view.ItemProblemView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class DetailActivity3Container @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    /**
     * Its measured height moves the title, band and scroll area down by the same amount.
     */
    val statusBar: View by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("题目详情") }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(
                16.dp, 8.dp, 16.dp, 8.dp
            )
        }
    }

    /**
     * It is added first in init, so it draws beneath the status bar, icon and title that it spans.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
        }
    }

    val problem: ItemProblemView by lazy { ItemProblemView(context) }
    val answer: ItemAnswerView2 by lazy { ItemAnswerView2(context) }
    val mark: ItemMarkView by lazy { ItemMarkView(context) }

    /**
     * Built when scroll's initializer first reads it, with problem placed above answer.
     */
    internal val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(problem)
            addView(answer)
        }
    }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            clipToPadding = false
            setPadding(0, 0, 0, 120.dp)
            addView(content)
            // Sets full width and wrapping height only when the scroll view gave the child
            // FrameLayout parameters; any other type is left as is.
            content.layoutParams?.takeIf { it is FrameLayout.LayoutParams }?.run {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This must come first because measuredWidth and measuredHeight are read below to size the
        // children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        // Gives statusBar and title their measured heights before the two sums below read them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Band height is status bar plus title plus 24.dp above and below. For example, a 60 px
        // status bar, a 50 px title and 24.dp of 72 px give 254 px, and exact pixel params make
        // measureChild use exactly that.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ),
            widthMeasureSpec, heightMeasureSpec
        )
        // The scroll area gets the height that remains: with a measured height of 2000 px and the
        // numbers above, 2000 - 254 = 1746 px.
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        title.run {
            (statusBar.bottom + 24.dp).run {
                // Centres horizontally; a 1080 px container and a 300 px title give left 390 and
                // right 690.
                layout(
                    (this@DetailActivity3Container.measuredWidth - title.measuredWidth) / 2,
                    this,
                    title.measuredWidth + (this@DetailActivity3Container.measuredWidth - title.measuredWidth) / 2,
                    measuredHeight + this
                )
            }
        }

        // Centres the icon vertically on the title, so an icon taller than the title gets a
        // negative offset and reaches above it.
        back.run {
            (title.top + (title.measuredHeight - measuredHeight) / 2).run {
                layout(38.dp, this, back.measuredWidth + 38.dp, this + measuredHeight)
            }
        }

        titleBackground.layout(
            0,
            0,
            titleBackground.measuredWidth,
            0 + titleBackground.measuredHeight
        )

        line.run {
            (title.bottom + 24.dp).run {
                layout(
                    0.dp,
                    this,
                    0.dp + line.measuredWidth,
                    this + measuredHeight
                )
            }
        }

        // It shares line's top, and because it is added after line it draws over it.
        scroll.layout(0, title.bottom + 24.dp, 0 + scroll.measuredWidth, title.bottom + 24.dp + scroll.measuredHeight)
    }
}
