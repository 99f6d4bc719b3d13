/*
 * Builds a screen entirely in code. It has a white header with a status-bar spacer, a centred
 * title and back and delete icons on either side. Below that are a row of four selectors resting
 * on a divider, then a pull-to-refresh list filling the rest. Every child is lazy, but the init
 * block touches each one, so all exist once construction ends. onMeasure sizes several children
 * from the container's own measured size, and onLayout then places each child relative to ones
 * already positioned.
 */
package com.welvalor.wrongbook.recommend.ai.look

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.look.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Its height is never set in this class, yet every vertical position below starts from its
     * measured height.
     */
    val statusBar by lazy { View(context) }

    val title by lazy {
        AppCompatTextView(context).setTitle("查看试卷")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * Added first in init, so it draws beneath the status bar, icons and title.
     */
    private val titleBackground by lazy {
        View(context).apply { setBackgroundColor(Color.WHITE) }
    }

    val line by lazy {
        View(context).apply { setBackgroundColor(0xffe0e0e0.toInt()) }
    }

    val date by lazy {
        ItemSelectView(context).apply { name.text = "生成时间" }
    }

    val subject by lazy {
        ItemSelectView(context).apply { name.text = "科目" }
    }

    val state by lazy {
        ItemSelectView(context).apply { name.text = "批改状态" }
    }

    val mode by lazy {
        ItemSelectView(context).apply { name.text = "组卷方式" }
    }

    /**
     * With clipToPadding off, the 50dp bottom padding becomes scrollable space, so the last row
     * can scroll clear of the bottom edge.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }

    /**
     * The list is added only here, inside the refresh layout, never to the container directly.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(content)

            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    /**
     * The addView order sets the drawing order of the children.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(delete)
        addView(title)
        addView(line)
        addView(date)
        addView(subject)
        addView(state)
        addView(mode)
        addView(refresh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This runs first so that measuredWidth and measuredHeight are available to the size
        // calculations below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed sizes are assigned before measureChildren so that they apply in this pass.
        back.setLayoutParams(48.dp, 46.dp)
        delete.setLayoutParams(52.dp, 52.dp)

        line.setLayoutParams(measuredWidth, 8.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This is measured after measureChildren because it needs the status bar's and title's
        // measured heights. The 24dp above and below the title gives, for example, 24 + 20 + 48 =
        // 92dp.
        titleBackground.setLayoutParams(
            measuredWidth, statusBar.measuredHeight +
                    title.measuredHeight + 24.dp + 24.dp
        ).also { measureChild(it, widthMeasureSpec, heightMeasureSpec) }

        // This subtracts exactly the height above line.bottom. For example, with an 800dp
        // container, a 24dp status bar, a 20dp title and an 8dp line, the list height is 652dp,
        // and line.bottom is 148dp. The list therefore ends at 800dp.
        refresh.setLayoutParams(
            measuredWidth, measuredHeight - statusBar.measuredHeight -
                    title.measuredHeight - line.measuredHeight - 24.dp - 72.dp
        ).also { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // The icon is vertically centred on the title: its top is title.top plus half the height
        // difference.
        back.layout(
            38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth, title.top +
                    (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )

        delete.layout(measuredWidth - 30.dp - delete.measuredWidth,
            title.top + (title.measuredHeight - delete.measuredHeight) / 2,
            measuredWidth - 30.dp, title.top +
                    (title.measuredHeight - delete.measuredHeight) / 2 + delete.measuredHeight)

        titleBackground.layout(
            0, 0, titleBackground.measuredWidth,
            titleBackground.measuredHeight
        )
        // The 72dp gap below the title holds the selector row.
        line.layout(
            0, title.bottom + 72.dp,
            line.measuredWidth, title.bottom + 72.dp + line.measuredHeight
        )

        // Each selector's bottom sits 6dp above the line. All four take their top from date's
        // height, and each starts at the previous one's right edge.
        date.layout(
            12.dp, line.top - 6.dp - date.measuredHeight,
            12.dp + date.measuredWidth, line.top - 6.dp
        )

        subject.layout(
            date.right, line.top - 6.dp - date.measuredHeight,
            date.right + subject.measuredWidth, line.top - 6.dp
        )

        state.layout(
            subject.right, line.top - 6.dp - date.measuredHeight,
            subject.right + state.measuredWidth, line.top - 6.dp
        )

        mode.layout(
            state.right, line.top - 6.dp - date.measuredHeight,
            state.right + mode.measuredWidth, line.top - 6.dp
        )

        refresh.layout(
            0, line.bottom,
            refresh.measuredWidth, line.bottom + refresh.measuredHeight
        )
    }
}
