/*
 * Builds, in code, an import screen: the same header (status bar, centered title, back arrow,
 * divider) with a two-column RecyclerView under it. Measuring takes two passes. First every child
 * is measured. Then the list's height is computed from this group's height minus the header, and
 * the list is measured again. The subtraction matches the offsets used in onLayout, so the list
 * ends at this group's bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams
import com.welvalor.qxb.extension.setTitle

class ImportActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("导入试卷")
    }

    val back by lazy {
        AppCompatImageView(context).also { imageView ->
            imageView.setImageResource(R.drawable.icon_arrow_left_black)
            imageView.setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    private val line by lazy {
        View(context).also { view ->
            view.setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    /**
     * Two-column grid with no overscroll effect. clipToPadding is false, so items can draw into
     * any padding. No adapter is set here.
     */
    val content by lazy {
        RecyclerView(context).also { recyclerView ->
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = GridLayoutManager(context, 2)
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.getDp(), 46.getDp())

        line.setLayoutParams(720.getDp(), 6.getDp())

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Height left for the list after the status bar, the title, the 24 gaps above and below
        // the title, and the divider. For example, 1400 - 50 - 60 - 24 - 24 - 6 = 1236. This can
        // only be computed after measureChildren, which supplies those heights.
        val newContent = content.setLayoutParams(
            720.getDp(), measuredHeight
                    - statusBar.measuredHeight
                    - title.measuredHeight
                    - 24.getDp()
                    - 24.getDp()
                    - line.measuredHeight
        )

        // Re-measures only the list, with its new params. The earlier pass had measured it with
        // its previous params.
        measureChild(newContent, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleT = statusBar.bottom + 24.getDp()
        val titleB = titleT + title.measuredHeight
        val titleL = (measuredWidth - title.measuredWidth) / 2
        val titleR = titleL + title.measuredWidth
        title.layout(titleL, titleT, titleR, titleB)

        val backT = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backB = backT + back.measuredHeight
        val backL = 38.getDp()
        val backR = backL + back.measuredWidth
        back.layout(backL, backT, backR, backB)

        val lineT = title.bottom + 24.getDp()
        val lineB = lineT + line.measuredHeight
        val lineL = 0
        val lineR = lineL + line.measuredWidth
        line.layout(lineL, lineT, lineR, lineB)

        // The list starts right at the divider's bottom, with no gap, at x = 0.
        val contentT = line.bottom
        val contentB = contentT + content.measuredHeight
        val contentL = 0
        val contentR = contentL + content.measuredWidth
        content.layout(contentL, contentT, contentR, contentB)
    }
}
