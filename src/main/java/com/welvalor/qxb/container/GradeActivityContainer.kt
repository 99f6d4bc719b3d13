/*
 * A white full-screen ViewGroup that stacks a status-bar spacer, a centred title with a back arrow
 * on its left, and a list below the title that reaches the bottom edge. A fixed-size save button
 * floats 100dp above the bottom, over the list. The children are created lazily, and all of them
 * are added in init. onMeasure must run before onLayout, because the list's height and every
 * child's position come from measured sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class GradeActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("设置分类")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Setting the change duration to zero applies item-change updates at once instead of
            // cross-fading them. The safe call skips this when no animator is set.
            itemAnimator?.changeDuration = 0
            clipToPadding = false
            // With clipping off, the 200dp bottom padding lets the last rows scroll up past the
            // save button, whose top sits 100 + 88 = 188dp above the bottom edge.
            setPadding(0, 0, 0, 200.dp)
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF0360FD.toInt()
            radii = 10f.dp
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Children are drawn in the order they are added, so sure, added after content, draws on
        // top of the list.
        arrayOf(statusBar, back, title, content, sure).forEach {
            addView(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measurement takes the size offered by exact or at-most specs. The content
        // height below is derived from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        // measureChildren runs first, so statusBar and title have measured heights before
        // content's height is computed from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Content is measured again at the space left below the title. For example, 1600 - 60
        // status - 70 title - 2 × 30 gap = 1410px, so in onLayout its bottom meets this
        // container's bottom.
        measureChild(
            content.setLayoutParams(
                width = measuredWidth,
                height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@GradeActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centres the arrow vertically on the title's row. A 70px title and a 46px arrow give
            // a 12px offset from the title's top.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.apply {
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            // The button is pinned relative to the bottom edge and overlaps content rather than
            // shortening it.
            val bottom = this@GradeActivityContainer.measuredHeight - 100.dp
            val top = bottom - measuredHeight
            val left = (this@GradeActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
