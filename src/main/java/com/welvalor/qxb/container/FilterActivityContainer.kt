/*
 * Builds a full-screen filter page in code. A custom ViewGroup stacks a status-bar strip, a
 * centred title with a back arrow on its left, and a vertically scrolling column of labelled
 * filter sections, with a confirm button placed over the lower part of the scroll area. Each
 * section is a lazily built vertical LinearLayoutCompat holding a heading and a RecyclerView,
 * which callers reach through the public properties. onMeasure first fixes the sizes of back and
 * sure and measures every child, then gives the scroll area exactly the height left below the
 * title. onLayout positions each child from those measured sizes.
 */
package com.welvalor.qxb.container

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
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class FilterActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Gets no size here. Its measured height pushes the title and the scroll area down, and
     * onMeasure subtracts it from the scroll height.
     */
    val statusBar by lazy { View(context) }

    /**
     * The title's measured height is the band the back arrow is centred in, and it is also
     * subtracted from the scroll height.
     */
    private val title by lazy { AppCompatTextView(context).setTitle("错题筛选") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Every section follows this pattern. addView without params gives the children
     * LinearLayoutCompat's default vertical params (match-parent width, wrap-content height), so
     * the safe casts below succeed and the margins apply. If a cast ever failed, the margins would
     * be skipped without any error.
     */
    val grade by lazy {
        val title = AppCompatTextView(context).apply {
            // COMPLEX_UNIT_PX takes the value as raw pixels, so the size must already be converted
            // by dp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "所属年级"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 676.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    /**
     * Unlike grade, this list uses 672dp width and 26dp margin, spanning 698dp. mastery,
     * rightCount and errorCount use the same pair.
     */
    val date by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "导入时间"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 672.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 26.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    val order by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "排列顺序"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 676.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    val source by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "错题来源"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 676.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    val mastery by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "掌握程度"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 672.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 26.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    val knowledge by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "所属章节"
        }
        // A smaller grey subtitle is shown beside the heading. Its text is not set in this
        // section.
        val second = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF666666.toInt())
        }
        // Horizontal row with vertical centring, so the 20-unit subtitle lines up with the middle
        // of the 28-unit heading.
        val title2 = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(title)
            addView(second)
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title2)
            addView(content)
            (title2.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 676.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    val rightCount by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "做对次数"
        }
        val second = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF666666.toInt())
            text = "（可多选）"
        }
        val title2 = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(title)
            addView(second)
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title2)
            addView(content)
            (title2.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 672.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 26.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    val errorCount by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "做错次数"
        }
        val second = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF666666.toInt())
            text = "（可多选）"
        }
        val title2 = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(title)
            addView(second)
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title2)
            addView(content)
            (title2.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 672.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 26.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    val custom by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "更多标签"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also { layoutParams ->
                layoutParams.width = 676.dp
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.marginStart = 44.dp
                layoutParams.topMargin = 24.dp
            }
        }
    }

    /**
     * The order of these addView calls is the top-to-bottom order of the sections on screen.
     */
    val content by lazy {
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

    /**
     * With clipToPadding off and 240dp of bottom padding, the last section can scroll up past the
     * confirm button. sure covers the bottom 188dp of the scroll area (100dp gap plus 88dp
     * height), and 240dp is larger than that.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            clipToPadding = false
            setPadding(0, 0, 0, 240.dp)
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.also {
                it.width = LayoutParams.MATCH_PARENT
                it.height = LayoutParams.WRAP_CONTENT
            }
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    /**
     * Children draw in the order they are added, so sure, added last, draws over the scroll area
     * it overlaps.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These calls run before measureChildren, so whatever they apply to back and sure is in
        // effect when those views are measured.
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        // Measures every child, including scroll with its previous params. This is needed so that
        // statusBar and title have heights before the next line uses them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll height is the space from the scroll top (below the title plus two 24dp gaps)
        // to the container's bottom. For example, at 1600px tall with a 60px bar, a 50px title and
        // 24dp equal to 24px, the result is 1600 - 60 - 50 - 48 = 1442px.
        scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp)
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * l, t, r and b are not used. Every position is computed inside the container from the
     * measured sizes.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.also {
            it.layout(0, 0, measuredWidth, it.measuredHeight)
        }
        title.also {
            // The title sits 24dp below the status bar. It is centred horizontally by splitting
            // the leftover width evenly on both sides.
            val top = statusBar.bottom + 24.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        back.also {
            // Centres back on the title's band. For example, with a 60px title and a 46px arrow,
            // the arrow's top is 7px below the title's top.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 38.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        scroll.also {
            // Matches the subtraction in onMeasure, so the bottom of scroll lands on the
            // container's bottom edge.
            val top = title.bottom + 24.dp
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        sure.also {
            // Anchored from the bottom, 100dp above it, so the button stays put whatever the
            // screen height, and it is centred horizontally.
            val bottom = measuredHeight - 100.dp
            val top = bottom - it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
