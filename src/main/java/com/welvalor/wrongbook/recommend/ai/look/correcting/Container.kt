/*
 * Builds a fixed screen layout in code for checking answers one item at a time. It has a header
 * (status-bar spacer, back icon, centred title, result link and a progress line), a divider, a
 * vertical scroll area holding the content, answer and picture views, a second divider, and a
 * bottom row of previous, correct, wrong and next controls. Every child is created lazily, but the
 * init block's addView calls create them all. onMeasure fixes some child sizes, measures
 * everything, then gives the scroll area exactly the leftover height. onLayout places each child
 * by offsets from the title or the bottom edge.
 */
package com.welvalor.wrongbook.recommend.ai.look.correcting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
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
import com.welvalor.wrongbook.recommend.ai.look.correcting.view.ItemAnswerView
import com.welvalor.wrongbook.recommend.ai.look.correcting.view.ItemContentView
import com.welvalor.wrongbook.recommend.ai.look.correcting.view.ItemPictureView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Laid out across the top; the whole header is positioned from its bottom, so its measured
     * height pushes the page content down.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("批改试卷")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val result by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "查看结果"
        }
    }

    val progress by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val content by lazy {
        ItemContentView(context)
    }

    val answer by lazy {
        ItemAnswerView(context)
    }

    val picture by lazy {
        ItemPictureView(context)
    }

    /**
     * The three item views are stacked in one vertical column inside a NestedScrollView, so only
     * this area scrolls while the header and bottom row stay fixed.
     */
    private val scroll by lazy {
        val layout = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(content)
            addView(answer)
            addView(picture)
        }

        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            addView(layout)

            // Forcing full width and wrap-content height on the column lets it grow taller than
            // the scroll view, which is what makes it scrollable.
            layout.layoutParams?.apply {
                if (this is FrameLayout.LayoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val last by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF999999.toInt())
            text = "上一题"
        }
    }

    val correct by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_correct)
        }
    }

    val wrong by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_wrong)
        }
    }

    val next by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "下一题"
        }
    }

    /**
     * The order of addView calls sets drawing order, and each call triggers that field's lazy
     * initialiser, so every child exists once construction ends.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)
        addView(result)
        addView(progress)
        addView(line)
        addView(scroll)
        addView(line2)
        addView(last)
        addView(correct)
        addView(wrong)
        addView(next)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this container's own size first, because the divider widths and the
        // scroll height below read measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)

        line.setLayoutParams(measuredWidth, 4.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)

        correct.setLayoutParams(70.dp, 70.dp)
        wrong.setLayoutParams(70.dp, 70.dp)

        // Every child is measured here, including scroll with its earlier params; scroll is
        // measured again below once its real height is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The scroll area gets the height left over by the header, the lines and the bottom buttons
        val height =
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - line2.measuredHeight -
                correct.measuredHeight - 22.dp - 34.dp - 40.dp - 24.dp

        // The subtracted constants match onLayout's gaps: 24.dp above the title, 40.dp from title
        // to first divider, 22.dp from second divider to the correct icon and 34.dp below it. For
        // example, a 2000 px container with a 100 px status bar, 60 px title, 6 px and 3 px
        // dividers, a 140 px icon and 240 px of gaps gives scroll 1451 px, so the bottom row ends
        // exactly at the bottom edge. Progress is not subtracted because it sits inside the 40.dp
        // gap.
        measureChild(scroll.setLayoutParams(measuredWidth, height), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val ytitle = statusBar.bottom + 24.dp
        title.layout((measuredWidth - title.measuredWidth) / 2, ytitle, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, ytitle + title.measuredHeight)

        // Back sits 38.dp from the left and result 50.dp from the right, both vertically centred
        // on the title; progress is centred 4.dp below the title.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)

        result.layout(measuredWidth - 50.dp - result.measuredWidth, title.top + (title.measuredHeight - result.measuredHeight) / 2,
            measuredWidth - 50.dp, title.top + (title.measuredHeight - result.measuredHeight) / 2 + result.measuredHeight)

        progress.layout((measuredWidth - progress.measuredWidth) / 2, title.bottom + 4.dp, (measuredWidth - progress.measuredWidth) / 2 + progress.measuredWidth,
            title.bottom + 4.dp + progress.measuredHeight)

        line.layout(0, title.bottom + 40.dp, 0 + line.measuredWidth, title.bottom + 40.dp + line.measuredHeight)

        // Scroll starts right under the first divider and line2 right under scroll, so this chain
        // relies on the height computed in onMeasure.
        scroll.layout(0, line.bottom, 0 + scroll.measuredWidth, line.bottom + scroll.measuredHeight)

        line2.layout(0, scroll.bottom, 0 + line2.measuredWidth, scroll.bottom + line2.measuredHeight)

        // The bottom row is anchored 34.dp above the bottom edge; correct is inset 236.dp from the
        // left and wrong mirrors it 236.dp from the right.
        correct.layout(236.dp, measuredHeight - 34.dp - correct.measuredHeight, 236.dp + correct.measuredWidth, measuredHeight - 34.dp)

        wrong.layout(
            measuredWidth - 236.dp - wrong.measuredWidth,
            measuredHeight - 34.dp - wrong.measuredHeight,
            measuredWidth - 236.dp,
            measuredHeight - 34.dp
        )

        // Last and next sit 66.dp outside correct and wrong, each vertically centred on its icon,
        // so they must be laid out after those two icons.
        last.layout(
            correct.left - 66.dp - last.measuredWidth,
            correct.top + (correct.measuredHeight - last.measuredHeight) / 2,
            correct.left - 66.dp,
            correct.top + (correct.measuredHeight - last.measuredHeight) / 2 + last.measuredHeight
        )

        next.layout(
            wrong.right + 66.dp,
            wrong.top + (wrong.measuredHeight - next.measuredHeight) / 2,
            wrong.right + next.measuredWidth + 66.dp,
            wrong.top + (wrong.measuredHeight - next.measuredHeight) / 2 + next.measuredHeight
        )
    }
}
