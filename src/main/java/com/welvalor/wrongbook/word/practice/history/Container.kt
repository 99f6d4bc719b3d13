/*
 * Builds a screen as one custom ViewGroup: a status-bar spacer, a centred title with a back
 * button, a row of three filter selectors between two dividers, and a pull-to-refresh list with an
 * empty-state view over it. onMeasure sizes every child first, then measures the refresh container
 * again so it fills whatever height is left below the header. onLayout stacks the header from the
 * top down and pins the list to the bottom edge. When userGradeSelected's des is "驾考", the list
 * height leaves out the filter row, so the list reaches up to just below the first divider and
 * draws over the selectors.
 */
package com.welvalor.wrongbook.word.practice.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.practice.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    /**
     * The text is picked once, on first access during init, while onMeasure reads
     * userGradeSelected again on every pass.
     */
    private val title by lazy { AppCompatTextView(context).setTitle(if (userGradeSelected?.des == "驾考") "文字题" else "历年真题") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val grade by lazy {
        ItemSelectView(context).apply {
            name.text = "全部年级"
        }
    }

    val subject by lazy {
        ItemSelectView(context).apply {
            name.text = "全部科目"
        }
    }

    val area by lazy {
        ItemSelectView(context).apply {
            name.text = "所在地区"
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // With bottom padding of 40dp, turning off clipToPadding lets the last rows scroll up
            // through the padded area.
            clipToPadding = false
            setPadding(0, 6.dp, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    /**
     * Accessing refresh creates content as well, since content becomes its only child here.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无真题"
            // INVISIBLE, unlike GONE, keeps the view measured and laid out, so callers only have
            // to switch its visibility.
            visibility = View.INVISIBLE
        }
    }

    private val line2 by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(grade)
        addView(subject)
        addView(area)
        addView(refresh)
        // empty is added after refresh, so it draws over the list where the two overlap.
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These params are set before measureChildren so that this pass uses them, and they follow
        // super.onMeasure because the divider widths read measuredWidth.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        line.setLayoutParams(measuredWidth, 4.dp)

        // This must run before the refresh height below, which reads the measured heights of the
        // status bar, title, dividers and grade.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (userGradeSelected?.des == "驾考") {
            // Only the title's two 24dp gaps are taken off, so the list top ends up at
            // line2.bottom plus line's height, over the filter row.
            measureChild(
                refresh.setLayoutParams(
                    measuredWidth,
                    measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp
                ), widthMeasureSpec, heightMeasureSpec
            )
        } else {
            // The amounts taken off match onLayout's offsets, so the list top meets line.bottom;
            // for example, with 1dp = 1px, height 1000, status bar 50, title 40, dividers 4, grade
            // 30: 1000-50-40-8-30-84 = 788, and the top is 212, which equals line.bottom.
            measureChild(
                refresh.setLayoutParams(
                    measuredWidth,
                    measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp
                ), widthMeasureSpec, heightMeasureSpec
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // Centring on the title makes the offset negative when back (46dp tall) is taller than the
        // title, so back starts above title.top.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        line2.layout(
            0,
            title.bottom + 24.dp,
            0 + line2.measuredWidth,
            title.bottom + 24.dp + line2.measuredHeight
        )
        // All three selectors share this top, but the divider below is placed from grade's height
        // alone.
        grade.layout(
            50.dp,
            line2.bottom + 18.dp,
            50.dp + grade.measuredWidth,
            line2.bottom + 18.dp + grade.measuredHeight
        )
        subject.layout(
            (measuredWidth - subject.measuredWidth) / 2,
            line2.bottom + 18.dp,
            (measuredWidth - subject.measuredWidth) / 2 + subject.measuredWidth,
            line2.bottom + 18.dp + subject.measuredHeight
        )
        area.layout(
            measuredWidth - 50.dp - area.measuredWidth,
            line2.bottom + 18.dp,
            measuredWidth - 50.dp,
            line2.bottom + 18.dp + area.measuredHeight
        )
        line.layout(
            0,
            grade.bottom + 18.dp,
            0 + line.measuredWidth,
            grade.bottom + 18.dp + line.measuredHeight
        )
        // Bottom-aligned, so its top follows from the height that onMeasure gave it.
        refresh.layout(0, measuredHeight - refresh.measuredHeight, 0 + refresh.measuredWidth, measuredHeight)
        empty.layout(
            0,
            refresh.top + 44.dp,
            0 + empty.measuredWidth,
            refresh.top + 44.dp + empty.measuredHeight
        )
    }
}
