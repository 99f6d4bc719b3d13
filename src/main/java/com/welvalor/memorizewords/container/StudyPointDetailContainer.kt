/*
 * Lays out a detail screen by hand: a status-bar spacer, a centered title with a back arrow
 * vertically aligned to it, a 4dp full-width divider, and a RecyclerView filling the rest.
 * onMeasure sizes the fixed children first and then measures the list again with the leftover
 * height. onLayout stacks each child from the previous one's bottom, so it depends on that
 * measurement.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class StudyPointDetailContainer constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("巧学点明细")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    /**
     * Divider, sized in onMeasure to the full width and 4dp tall.
     */
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // Measures statusBar, title and line first, so their heights are ready for the list's
        // height below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val lineTop = title.bottom + 24.dp
        val lineBottom = lineTop + line.measuredHeight
        val lineLeft = 0
        line.layout(lineLeft, lineTop, lineLeft + line.measuredWidth, lineBottom)

        // There is no gap under the divider; the list starts right at its bottom.
        val contentTop = line.bottom
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        content.layout(
            contentLeft,
            contentTop,
            contentLeft + content.measuredWidth,
            contentBottom
        )
    }

}
