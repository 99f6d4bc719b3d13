/*
 * Builds a full-screen tag filter page in code: a status-bar spacer, a centered title with a back
 * icon beside it, a scrolling column of three headed sections that each hold a RecyclerView, and a
 * rounded button near the bottom. Every child is a lazy property first created when init attaches
 * it. onMeasure measures all children against the parent specs, then measures the scroll view
 * again with a height derived from the status bar and title. onLayout stacks the pieces top-down
 * from those sizes and places the button on its own, over the scroll area.
 */
package com.welvalor.wrongbook.book.problem.filter.more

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
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No size is set here; its height comes from layout params set elsewhere, and the title is
     * placed below it.
     */
    val statusBar by lazy { View(context) }
    private val title by lazy { AppCompatTextView(context).setTitle("更多标签") }
    val back by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_core_back); setPadding(16.dp, 8.dp, 16.dp, 8.dp) } }
    /**
     * The casts succeed because addView gives each child LinearLayoutCompat.LayoutParams. The
     * heading and RecyclerView are local, so outside code can reach them only through this
     * layout's children.
     */
    val reason by lazy {
        val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp); setTextColor(Color.BLACK); text = "错误原因" } }
        val content by lazy { RecyclerView(context).apply { overScrollMode = View.OVER_SCROLL_NEVER } }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply { marginStart = 44.dp; topMargin = 30.dp }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply { width = 676.dp; height = ViewGroup.LayoutParams.WRAP_CONTENT; marginStart = 44.dp; topMargin = 24.dp }
        }
    }
    /**
     * Built the same way as reason, with a different heading.
     */
    val type by lazy {
        val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp); setTextColor(Color.BLACK); text = "错题题型" } }
        val content by lazy { RecyclerView(context).apply { overScrollMode = View.OVER_SCROLL_NEVER } }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply { marginStart = 44.dp; topMargin = 30.dp }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply { width = 676.dp; height = ViewGroup.LayoutParams.WRAP_CONTENT; marginStart = 44.dp; topMargin = 24.dp }
        }
    }
    /**
     * Built the same way as reason, with a different heading.
     */
    val custom by lazy {
        val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp); setTextColor(Color.BLACK); text = "自定义" } }
        val content by lazy { RecyclerView(context).apply { overScrollMode = View.OVER_SCROLL_NEVER } }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply { marginStart = 44.dp; topMargin = 30.dp }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply { width = 676.dp; height = ViewGroup.LayoutParams.WRAP_CONTENT; marginStart = 44.dp; topMargin = 24.dp }
        }
    }
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(reason)
            addView(type)
            addView(custom)
        }
    }
    /**
     * The scroll view reaches the bottom of the page, where the button overlaps it. The button's
     * top is 188dp above the bottom, so 240dp of unclipped bottom padding lets the last rows
     * scroll up past the button.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 0, 240.dp)
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            // A 44dp radius is half the 88dp height set in onMeasure, which fully rounds the ends.
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Children draw in the order they are added, so sure draws above the scroll view where they
     * overlap.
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
        // These fixed sizes are assigned on every pass before measureChildren, so that pass uses
        // them.
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll area takes the height left below the title and its margins
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        (statusBar.bottom + 24.dp).let {
            title.layout(
                (measuredWidth - title.measuredWidth) / 2,
                it,
                (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
                it + title.measuredHeight
            )
        }
        (title.top + (title.measuredHeight - back.measuredHeight) / 2).let {
            back.layout(38.dp, it, 38.dp + back.measuredWidth, it + back.measuredHeight)
        }
        (title.bottom + 24.dp).let {
            scroll.layout(0, it, scroll.measuredWidth, it + scroll.measuredHeight)
        }
        (measuredHeight - 100.dp).let {
            sure.layout(
                (measuredWidth - sure.measuredWidth) / 2,
                it - sure.measuredHeight,
                (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
                it
            )
        }
    }
}
