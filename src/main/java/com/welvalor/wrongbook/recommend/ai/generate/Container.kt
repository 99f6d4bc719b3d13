/*
 * Builds a full-screen form in code: a white header band with a status-bar spacer, a centered
 * title and a back icon, then a divider line, then a scrolling vertical column of form rows that
 * ends in a rounded confirm button. Views are created lazily and attached in init. onMeasure sizes
 * the fixed-size views first, works out the header band height from the measured status bar and
 * title, and gives the scroll view the height that remains. onLayout stacks those pieces top to
 * bottom using the measured sizes.
 */
package com.welvalor.wrongbook.recommend.ai.generate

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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.generate.view.ItemHintView
import com.welvalor.wrongbook.recommend.ai.generate.view.ItemInputView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeContentView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeInputView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemSelectView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * No size is set here, so its height comes from whatever layout params it receives; the
     * title's top is placed relative to its bottom.
     */
    val statusBar by lazy { View(context) }

    val title by lazy {
        AppCompatTextView(context).setTitle("智能组卷")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.getDp, 8.getDp, 16.getDp, 8.getDp)
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    val hint by lazy {
        ItemHintView(context).apply {
            visibility = View.GONE
        }
    }
    val input by lazy { ItemInputView(context) }
    val select by lazy { ItemSelectView(context) }
    val mode by lazy { ItemModeView(context) }
    val difficulty by lazy {
        ItemModeContentView(context).apply {
            des.text = "难易程度："
            content.text = "全部"
        }
    }

    val count by lazy {
        ItemModeInputView(context).apply {
            name.text = "题目数量："
            content.hint = "请输入题数"
        }
    }

    /**
     * count sits in its own vertical column, so rows added to child appear between difficulty and
     * the confirm button.
     */
    val child by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(count)
        }
    }

    val source by lazy {
        ItemModeContentView(context).apply {
            des.text = "来源"
            content.text = "全部"
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.getDp)
            gravity = Gravity.CENTER
            text = "确认组卷"
        }
    }
    /**
     * Each row is added before its params are changed, because addView supplies default
     * LinearLayoutCompat params; without them the safe casts would find null and silently skip the
     * margins and size.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(hint)
            addView(input)
            addView(select)
            addView(mode)
            addView(difficulty)
            addView(child)
            addView(sure)

            (difficulty.layoutParams as? LinearLayoutCompat.LayoutParams)?.topMargin = 20.getDp
            (sure.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 580.getDp
                height = 88.getDp
                topMargin = 40.getDp
                bottomMargin = 60.getDp
            }
        }
    }

    /**
     * content matches the scroll width and wraps its height, so it scrolls only when the rows are
     * taller than the height onMeasure assigns.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = NestedScrollView.OVER_SCROLL_NEVER
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.run {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * titleBackground is added first so it draws beneath the status bar, back icon and title that
     * share its area.
     */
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // back and line get fixed params before measureChildren, so that pass measures them at
        // these sizes; line uses measuredWidth, which super.onMeasure has just set from the specs.
        back.setLayoutParams(48.getDp, 46.getDp)
        line.setLayoutParams(measuredWidth, 4.getDp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The two 24dp terms are the gaps above and below the title; e.g. statusBar 60 px, title
        // 50 px and 24dp = 36 px give 60 + 50 + 72 = 182 px.
        val titleBackgroundHeight =
            statusBar.measuredHeight + title.measuredHeight + 24.getDp + 24.getDp
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                titleBackgroundHeight
            ), widthMeasureSpec, heightMeasureSpec
        )

        // This must follow the band's measurement because it reads titleBackground.measuredHeight;
        // e.g. 1600 - 182 - 6 leaves 1412 px for the scroll view.
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - titleBackground.measuredHeight - line.measuredHeight
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.getDp
        val titleBottom = titleTop + title.measuredHeight
        // Centered horizontally; e.g. width 1080 and title 200 give titleLeft 440.
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centers back vertically on the title; if back is taller, the offset is negative and back
        // extends above the title's top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.getDp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // The band starts at the top edge, so it lies behind both the status bar and the title
        // row.
        val titleBackgroundTop = 0
        val titleBackgroundBottom = titleBackgroundTop + titleBackground.measuredHeight
        val titleBackgroundLeft = 0
        val titleBackgroundRight = titleBackgroundLeft + titleBackground.measuredWidth
        titleBackground.layout(
            titleBackgroundLeft,
            titleBackgroundTop,
            titleBackgroundRight,
            titleBackgroundBottom
        )

        // The band's bottom is 24dp below the title, matching the second gap term in onMeasure, so
        // the line follows that gap.
        val lineTop = titleBackground.bottom
        line.layout(0, lineTop, line.measuredWidth, lineTop + line.measuredHeight)

        // The scroll view fills from the line's bottom; its height was already reduced by the band
        // and line in onMeasure.
        val scrollTop = line.bottom
        val scrollBottom = scrollTop + scroll.measuredHeight
        val scrollLeft = 0
        val scrollRight = scrollLeft + scroll.measuredWidth
        scroll.layout(scrollLeft, scrollTop, scrollRight, scrollBottom)
    }
}
