/*
 * Builds one screen entirely in code. At the top is a white header with a status-bar spacer, a
 * centred title, a back button and a paper icon with a count badge. Below it come a knowledge row,
 * a row of five selector views, a grey divider and a pull-to-refresh list. Each child is created
 * lazily, but the addView calls in init force all of them at construction. onMeasure fixes some
 * child sizes, measures every child, then sizes the header background and the list from those
 * heights; onLayout stacks the pieces with the same gaps, so both methods must change together.
 */
package com.welvalor.wrongbook.recommend.learning

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.learning.view.ItemKnowledgeView
import com.welvalor.wrongbook.recommend.learning.view.ItemSelectView
import com.welvalor.wrongbook.recommend.learning.view.ItemSortView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy {
        View(context)
    }
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("针对学")
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val paperIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_recommend_learning_paper)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    private val paperDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            // Colours are written as Long literals and converted, because values such as
            // 0xFF296CD6 exceed Int's range as literals; toInt keeps the ARGB bits.
            setTextColor(0xFF296CD6L.toInt())
            text = "试卷"
        }
    }
    /**
     * Public so callers can update the count. It starts at "0" and is widened to at least 32dp in
     * onMeasure.
     */
    val paperCount: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20F.dp)
            setTextColor(0xFFFFFFFFL.toInt())
            gravity = Gravity.CENTER
            setBackground(RoundRectDrawable(0xFFFF0000L.toInt(), floatArrayOf(16F.dp, 16F.dp, 16F.dp, 16F.dp, 16F.dp, 16F.dp, 16F.dp, 16F.dp)))
            setPadding(10.dp, 0, 10.dp, 0)
            text = "0"
        }
    }
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFFFFFFFL.toInt())
        }
    }
    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0L.toInt())
        }
    }
    val knowledge: ItemKnowledgeView by lazy {
        ItemKnowledgeView(context)
    }
    val type: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "题型"
        }
    }
    val difficulty: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "难度"
        }
    }
    val year: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "年份"
        }
    }
    val grade: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "年级"
        }
    }
    val subject: ItemSelectView by lazy {
        ItemSelectView(context).apply {
            name.text = "科目"
        }
    }
    val sort: ItemSortView by lazy {
        ItemSortView(context)
    }
    /**
     * Turning clipToPadding off with a 50dp bottom padding lets rows scroll through that padding,
     * so the last row can rest 50dp above the bottom edge.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }
    /**
     * Wraps content as its only child, so pulling the list down shows the refresh indicator in the
     * given blue.
     */
    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xFF296CD6L.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFFL.toInt())
        // Children are drawn in index order, so titleBackground is added first to be painted under
        // the header views laid out over it.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(paperIcon)
        addView(paperCount)
        addView(paperDes)
        addView(title)
        addView(line)
        addView(knowledge)
        addView(type)
        addView(difficulty)
        addView(year)
        addView(grade)
        addView(subject)
        addView(sort)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth and measuredHeight first; the layout params below
        // read measuredWidth, and the list height later reads measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        paperIcon.setLayoutParams(52.dp, 52.dp)
        paperCount.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32.dp)
        line.setLayoutParams(measuredWidth, 8.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This must follow measureChildren because it reads the measured heights of statusBar and
        // title. The two 24dp terms are the gaps above and below the title in onLayout.
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
        // A short count such as "0" measures narrower than its 32dp height, so it is re-measured
        // as a 32x32dp square; wider counts keep their wrapped width.
        if (paperCount.measuredWidth < 32.dp) {
            measureChild(paperCount.setLayoutParams(32.dp, 32.dp), widthMeasureSpec, heightMeasureSpec)
        }
        // The list takes whatever height is left below the header, filters and divider line
        measureChild(
            refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - knowledge.measuredHeight - type.measuredHeight - 12.dp - 24.dp - 24.dp - 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Positions children top-down, mirroring onMeasure. The list height there subtracts 24dp above
     * the title, 24dp below it, 24dp between knowledge and the selector row, and 12dp before the
     * line, matching the gaps used here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var tStart: Int
        var tEnd: Int
        var lStart: Int
        var lEnd: Int
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        tStart = statusBar.bottom + 24.dp
        tEnd = tStart + title.measuredHeight
        // Centres the title horizontally; for example, a width of 1080 and a title width of 200
        // give lStart 440.
        lStart = (measuredWidth - title.measuredWidth).div(2)
        lEnd = lStart + title.measuredWidth
        title.layout(lStart, tStart, lEnd, tEnd)
        // back, paperIcon and paperDes are each centred vertically on the title row; a 60px title
        // and a 46px image give an offset of 7px below title.top.
        tStart = title.top + (title.measuredHeight - back.measuredHeight).div(2)
        tEnd = tStart + back.measuredHeight
        lStart = 38.dp
        lEnd = lStart + back.measuredWidth
        back.layout(lStart, tStart, lEnd, tEnd)
        tStart = title.top + (title.measuredHeight - paperIcon.measuredHeight).div(2)
        tEnd = tStart + paperIcon.measuredHeight
        // paperIcon is anchored 40dp from the right edge, and paperDes and paperCount are placed
        // relative to it, so paperIcon must be laid out before them.
        lEnd = measuredWidth - 40.dp
        lStart = lEnd - paperIcon.measuredWidth
        paperIcon.layout(lStart, tStart, lEnd, tEnd)
        tStart = title.top + (title.measuredHeight - paperDes.measuredHeight).div(2)
        tEnd = tStart + paperDes.measuredHeight
        lEnd = paperIcon.left - 4.dp
        lStart = lEnd - paperDes.measuredWidth
        paperDes.layout(lStart, tStart, lEnd, tEnd)
        // The badge overlaps the icon's top-right corner, starting 6dp above its top and 26dp left
        // of its right edge.
        tStart = paperIcon.top - 6.dp
        tEnd = tStart + paperCount.measuredHeight
        lStart = paperIcon.right - 26.dp
        lEnd = lStart + paperCount.measuredWidth
        paperCount.layout(lStart, tStart, lEnd, tEnd)
        // The background starts at 0 so it also covers the status bar, and knowledge is placed
        // directly at its bottom.
        tStart = 0
        tEnd = tStart + titleBackground.measuredHeight
        lStart = 0
        lEnd = lStart + titleBackground.measuredWidth
        titleBackground.layout(lStart, tStart, lEnd, tEnd)
        tStart = titleBackground.bottom
        tEnd = tStart + knowledge.measuredHeight
        lStart = 42.dp
        lEnd = lStart + knowledge.measuredWidth
        knowledge.layout(lStart, tStart, lEnd, tEnd)
        tStart = knowledge.bottom + 24.dp
        // All five selectors share the row's top and bottom taken from type's height, and each
        // starts where the previous one ended, with no wrapping.
        tEnd = tStart + type.measuredHeight
        lStart = 20.dp
        lEnd = lStart + type.measuredWidth
        type.layout(lStart, tStart, lEnd, tEnd)
        lStart = lEnd
        lEnd = lStart + difficulty.measuredWidth
        difficulty.layout(lStart, tStart, lEnd, tEnd)
        lStart = lEnd
        lEnd = lStart + year.measuredWidth
        year.layout(lStart, tStart, lEnd, tEnd)
        lStart = lEnd
        lEnd = lStart + grade.measuredWidth
        grade.layout(lStart, tStart, lEnd, tEnd)
        lStart = lEnd
        lEnd = lStart + subject.measuredWidth
        subject.layout(lStart, tStart, lEnd, tEnd)
        tStart = type.bottom + 12.dp
        tEnd = tStart + line.measuredHeight
        lStart = 0.dp
        lEnd = lStart + line.measuredWidth
        line.layout(lStart, tStart, lEnd, tEnd)
        // The list starts right below the divider, with the height onMeasure assigned.
        tStart = line.bottom
        tEnd = tStart + refresh.measuredHeight
        lStart = 0
        lEnd = lStart + refresh.measuredWidth
        refresh.layout(lStart, tStart, lEnd, tEnd)
    }
}
