/*
 * Builds a full-screen filter panel in code: a status-bar spacer, a centred title with a back icon
 * beside it, a vertical scroll of nine labelled sections that each hold a RecyclerView, and a
 * confirm button near the bottom. Every child view is a lazy property. Adding the scroll view in
 * init pulls in content and, with it, all nine sections, so the whole tree exists once the
 * constructor returns. onMeasure gives fixed sizes to the back icon and the button, then derives
 * the scroll height from the measured status bar and title. onLayout places each child by hand
 * from those measured sizes.
 */
package com.welvalor.wrongbook.book.problem.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Lays out its five direct children itself rather than through a stock layout. The addView order
 * in init is also the drawing order, so sure, added last, draws over the scroll area it overlaps.
 */
class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * No size is set here, so it measures from its default layout params. Its measured height is
     * subtracted from the scroll height, and everything else is placed below its bottom edge.
     */
    val statusBar: View by lazy { View(context) }

    /**
     * Its measured height feeds the scroll height in onMeasure, and its measured width is used to
     * centre it horizontally in onLayout.
     */
    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("错题筛选")
    }

    /**
     * onLayout centres it vertically on the title and places it 38 getDp units from the left edge,
     * using its own measured size.
     */
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    /**
     * A label stacked above a RecyclerView that has no adapter or layout manager set here. The
     * list is not stored in a field; it is this section's child at index 1, so code that fills it
     * must look it up there.
     */
    val grade: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "所属年级"
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            // The children must be added before their layoutParams are touched. addView is what
            // gives them LinearLayoutCompat.LayoutParams; before that, layoutParams is null and
            // the safe casts below would silently skip the margins.
            addView(hintView)
            addView(listView)

            (hintView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.getDp()
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The list grows to the full height of
                // its items, and the outer NestedScrollView does the scrolling.
                height = -2
                marginStart = 44.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * Built the same way as grade, except the list is 672 wide with a 26 start margin instead of
     * 676 and 44. Its items therefore start further left than the label.
     */
    val date: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "导入时间"
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintView)
            addView(listView)

            (hintView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 672.getDp()
                height = -2
                marginStart = 26.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * Same build and geometry as grade.
     */
    val order: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "排列顺序"
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintView)
            addView(listView)

            (hintView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.getDp()
                height = -2
                marginStart = 44.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * Same build and geometry as grade.
     */
    val source: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "错题来源"
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintView)
            addView(listView)

            (hintView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.getDp()
                height = -2
                marginStart = 44.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * Same build and geometry as date: the list is 672 wide with a 26 start margin.
     */
    val mastery: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "掌握程度"
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintView)
            addView(listView)

            (hintView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 672.getDp()
                height = -2
                marginStart = 26.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * The label sits in a horizontal row with a smaller grey babelView, and this row, not the
     * label, is the section's child at index 0. babelView gets no text here, so it shows nothing
     * until something sets it.
     */
    val knowledge: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "所属章节"
        }
        val babelView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp())
            setTextColor(0xff666666.toInt())
        }
        val hintWrap = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            addView(hintView)
            addView(babelView)
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintWrap)
            addView(listView)

            (hintWrap.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.getDp()
                height = -2
                marginStart = 44.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * Same row-plus-list build as knowledge, with babelView text set, and the list uses date's 672
     * width and 26 start margin.
     */
    val rightCount: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "做对次数"
        }
        val babelView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp())
            setTextColor(0xff666666.toInt())
            text = "（可多选）"
        }
        val hintWrap = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            addView(hintView)
            addView(babelView)
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintWrap)
            addView(listView)

            (hintWrap.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 672.getDp()
                height = -2
                marginStart = 26.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * Identical build to rightCount apart from the label text.
     */
    val errorCount: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "做错次数"
        }
        val babelView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp())
            setTextColor(0xff666666.toInt())
            text = "（可多选）"
        }
        val hintWrap = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            addView(hintView)
            addView(babelView)
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintWrap)
            addView(listView)

            (hintWrap.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 672.getDp()
                height = -2
                marginStart = 26.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * Same build and geometry as grade.
     */
    val custom: LinearLayoutCompat by lazy {
        val hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "更多标签"
        }
        val listView = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(hintView)
            addView(listView)

            (hintView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.getDp()
                topMargin = 30.getDp()
            }
            (listView.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.getDp()
                height = -2
                marginStart = 44.getDp()
                topMargin = 24.getDp()
            }
        }
    }

    /**
     * The order of addView calls here is the top-to-bottom order of the sections on screen.
     * Reading this property runs the lazy initializer of every section.
     */
    val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(grade)
            addView(date)
            addView(order)
            addView(source)
            addView(mastery)
            addView(knowledge)
            addView(rightCount)
            addView(errorCount)
            addView(custom)
        }
    }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // clipToPadding is false, so the 240 bottom padding becomes extra scroll room. sure
            // covers the band from 100 to 188 getDp units above the container bottom, which is
            // also the scroll's bottom. The padding therefore lets the last section scroll clear
            // of the button.
            clipToPadding = false

            updatePadding(bottom = 240.getDp())

            addView(content)

            (content.layoutParams as? FrameLayout.LayoutParams)?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * onMeasure gives it a fixed 580 by 88 size. onLayout centres it horizontally with its bottom
     * 100 getDp units above the container bottom.
     */
    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        // Adding scroll here triggers the chain that builds content and every section. statusBar,
        // back and title are built as they are added.
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this view's measured size from the specs. For EXACTLY and AT_MOST
        // specs that size is the spec size, and measuredWidth and measuredHeight below rely on it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These sizes are set on every pass, before measureChildren, so that the measure pass uses
        // them.
        back.setLayoutParams(48.getDp(), 46.getDp())
        sure.setLayoutParams(580.getDp(), 88.getDp())

        // Measures all five children, scroll included. scroll's height can only be known after
        // statusBar and title have measured here, so it is resized below and measured a second
        // time.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Example: with a measured height of 2000 px, a status bar of 60, a title of 80 and
        // 24.getDp() equal to 36, the scroll height is 2000 - 60 - 80 - 36 - 36 = 1788. The two 24
        // gaps match the gaps above and below the title in onLayout, so the scroll's bottom lands
        // exactly on the container's bottom.
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.getDp() - 24.getDp()
        )
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The l, t, r and b arguments are not used. Every position is computed from this view's
        // own measured size, with statusBar at the top.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var top = statusBar.bottom + 24.getDp()
        var bottom = top + title.measuredHeight
        // This centres the title horizontally. For example, a width of 1080 and a title width of
        // 200 gives left 440 and right 640.
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth

        title.layout(left, top, right, bottom)

        // This centres back on the title row. For example, a title 60 tall and a back icon 46 tall
        // gives an offset of (60 - 46) / 2 = 7. If back is taller than the title, the offset goes
        // negative and back extends above the title.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.getDp()
        right = left + back.measuredWidth

        back.layout(left, top, right, bottom)

        // The scroll starts 24 below the title and spans its full measured width, using the height
        // fixed in onMeasure.
        top = title.bottom + 24.getDp()
        bottom = top + scroll.measuredHeight
        left = 0
        right = left + scroll.measuredWidth

        scroll.layout(left, top, right, bottom)

        // sure is anchored from the bottom rather than below the scroll, so it overlaps the
        // scroll's lower part. The scroll's bottom padding keeps the content reachable above it.
        bottom = measuredHeight - 100.getDp()
        top = bottom - sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth

        sure.layout(left, top, right, bottom)
    }
}
