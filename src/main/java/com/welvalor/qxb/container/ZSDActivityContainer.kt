/*
 * Builds a fixed-size page as a custom ViewGroup: a status bar, a centred title with a back
 * button, a horizontal subject strip with a toggle arrow, a category strip, and a scrolling
 * content column with an empty placeholder over it. Each child is created lazily but is forced
 * into existence by init, which adds them all. onMeasure gives most children fixed dp sizes and
 * then sizes the scroll area from the height left over. onLayout stacks the rows from top to
 * bottom using the measured heights from that pass.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.EmptyView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ZSDActivityContainer(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }

    private val title by lazy { AppCompatTextView(context).setTitle("知识点") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val subject by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            // Because clipToPadding is false, items scroll through the 50dp right padding, yet the
            // last item can still come to rest clear of it.
            setPadding(20.dp, 0, 50.dp, 0)
        }
    }

    val subjectMore by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_arrow_gray_down_up)
            10.dp.let { setPadding(it, it, it, it) }
        }
    }

    val category by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(20.dp, 0, 50.dp, 0)
            setBackgroundColor(0xffe9e9e9.toInt())
        }
    }

    val KnowledgeContent by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            background = RoundRectDrawable(-0x1, 8f.dp)
        }
    }

    /**
     * Reading KnowledgeContent here creates it first. The is-check passes because addView without
     * params gives the child LinearLayoutCompat's default LayoutParams.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(KnowledgeContent)
            KnowledgeContent.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 652.dp
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.topMargin = 10.dp
                    it.marginStart = 34.dp
                }
            }
        }
    }

    /**
     * NestedScrollView is a FrameLayout, so addView gives content FrameLayout params. The 200dp
     * bottom padding, unclipped, lets the last rows scroll up above the bottom edge.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 0, 200.dp)
            addView(content)
            content.layoutParams.let {
                if (it is FrameLayout.LayoutParams) {
                    it.width = FrameLayout.LayoutParams.MATCH_PARENT
                    it.height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            }
            setBackgroundColor(-0x161617)
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无知识点"
            visibility = View.INVISIBLE
        }
    }

    /**
     * Children draw in the order they are added, so empty, added last, draws over scroll, and
     * title draws over line.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(line)
        addView(subject)
        addView(subjectMore)
        addView(category)
        addView(title)
        addView(scroll)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call sets this view's measured size from the specs, so measuredWidth and
        // measuredHeight are ready for the scroll height below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(720.dp, 2.dp)
        subjectMore.setLayoutParams(38.dp, 34.dp)
        subject.setLayoutParams(650.dp, 80.dp)
        category.setLayoutParams(720.dp, 80.dp)
        // statusBar, title and empty keep whatever layout params they already have, because this
        // method sets none for them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // scroll's height is what remains after the rows above it and the two 24dp gaps around the
        // title. For example, with 1600px total, a 50 status bar, a 60 title and 80-high strips at
        // 1x, it is 1600-50-60-80-80-48=1282.
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - subject.measuredHeight - category.measuredHeight - 24.dp - 24.dp
        ).apply {
            // This is a second measure, needed because measureChildren above ran before scroll's
            // new params were set.
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Inside these run blocks, measuredWidth means the child's own width, so statusBar names
        // the container's width explicitly.
        statusBar.run {
            layout(0, 0, this@ZSDActivityContainer.measuredWidth, measuredHeight)
        }
        var childTop = statusBar.bottom + 24.dp
        var childLeft = (measuredWidth - title.measuredWidth) / 2
        title.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
        // back is centred vertically on the title row, offset by half the difference in their
        // heights.
        childTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        childLeft = 38.dp
        back.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
        childTop = title.bottom + 24.dp
        childLeft = 0
        subject.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
        childTop = subject.top + (subject.measuredHeight - subjectMore.measuredHeight) / 2
        // This measuredWidth is outside run and so refers to the container, which keeps the arrow
        // 26dp from the right edge.
        childLeft = measuredWidth - 26.dp - subjectMore.measuredWidth
        subjectMore.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
        childTop = subject.bottom
        childLeft = 0
        category.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
        childTop = category.bottom
        childLeft = 0
        scroll.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
        // line is placed after subject is laid out, since it depends on subject.top, and it fills
        // the last 2dp of the gap under the title.
        childTop = subject.top - line.measuredHeight
        childLeft = 0
        line.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
        // empty starts 44dp inside scroll's top and overlaps it, rather than taking up a row of
        // its own.
        childTop = scroll.top + 44.dp
        childLeft = 0
        empty.run {
            layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight)
        }
    }
}
