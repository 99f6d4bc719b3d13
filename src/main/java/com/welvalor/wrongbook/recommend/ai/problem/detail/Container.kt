/*
 * Lays out a detail page by hand: a white header band behind the status bar view, a centered title
 * with a back button, a divider, and a scroll view holding the problem and answer views. onMeasure
 * measures every child, then uses the status bar and title heights to size the header band and
 * give the scroll view the remaining height. onLayout stacks the children from those same heights,
 * so both methods must agree on the 24dp gaps around the title.
 */
package com.welvalor.wrongbook.recommend.ai.problem.detail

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

import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.problem.detail.view.ItemAnswerView
import com.welvalor.wrongbook.recommend.ai.problem.detail.view.ItemMarkView
import com.welvalor.wrongbook.recommend.ai.problem.detail.view.ItemProblemView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy {
        View(context)
    }
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("题目详情")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    /**
     * Added first in init, so it is drawn beneath the status bar, title and back button.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    val problem: ItemProblemView by lazy {
        ItemProblemView(context)
    }
    val answer: ItemAnswerView by lazy {
        ItemAnswerView(context)
    }

    val mark: ItemMarkView by lazy {
        ItemMarkView(context)
    }

    internal val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(problem)
            addView(answer)
        }
    }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            // Unclipped padding lets the 120dp of bottom padding act as extra scroll room, so the
            // last view can move up away from the bottom edge.
            clipToPadding = false
            setPadding(0, 0, 0, getDp(120))
            addView(content)
            // When addView gave the column FrameLayout params, its height is switched to
            // WRAP_CONTENT so it can grow taller than the viewport and scroll.
            content.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.width = FrameLayout.LayoutParams.MATCH_PARENT
                    it.height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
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
        // super.onMeasure sets this view's own size from the specs, and the lines below read it as
        // measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(getDp(48), getDp(46))
        line.setLayoutParams(measuredWidth, getDp(8))
        // Measuring every child first makes the status bar and title heights available for the two
        // sizes computed next.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Header band height is status bar plus title plus the 24dp gaps above and below. For
        // example, status bar 72px, title 60px and getDp(24) of 72 give 72 + 60 + 72 + 72 = 276px.
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)),
            widthMeasureSpec,
            heightMeasureSpec
        )
        // The scroll view takes the rest: with a measured height of 2000px and the numbers above,
        // it gets 2000 - 276 = 1724px.
        measureChild(
            scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - getDp(24) - getDp(24)),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = this.statusBar.bottom + getDp(24)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            titleTop,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            titleTop + title.measuredHeight
        )
        // Centers the back button on the title. A 60px title and a 138px button give backTop =
        // title.top - 39, so the button overhangs the title equally above and below.
        val backTop = this.title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(
            getDp(38),
            backTop,
            getDp(38) + back.measuredWidth,
            backTop + back.measuredHeight
        )
        this.titleBackground.layout(
            0,
            0,
            0 + this.titleBackground.measuredWidth,
            0 + this.titleBackground.measuredHeight
        )
        // The divider and the scroll view both start 24dp below the title, where the header band
        // ends.
        this.line.layout(
            getDp(0),
            this.title.bottom + getDp(24),
            getDp(0) + this.line.measuredWidth,
            this.title.bottom + getDp(24) + this.line.measuredHeight
        )
        val scrollTop = this.title.bottom + getDp(24)
        this.scroll.layout(
            0,
            scrollTop,
            0 + this.scroll.measuredWidth,
            scrollTop + this.scroll.measuredHeight
        )
    }
}
