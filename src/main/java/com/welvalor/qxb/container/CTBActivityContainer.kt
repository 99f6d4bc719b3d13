/*
 * A ViewGroup built entirely in code: a status bar strip, a centred title with a back arrow, a
 * horizontal subject list with an arrow at its right, and below them a scrolling column of two
 * count rows, a heading and a vertical list, plus a hidden empty-state view. Every lazy child is
 * created when init adds it. onMeasure fixes several child sizes, measures all children, then
 * derives the scroll view's height from the others. onLayout stacks the children top-down from
 * those measured sizes, so it relies on measurement having run first.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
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
import com.welvalor.qxb.view.ItemContentView54
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class CTBActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Top strip; its measured height sets where the title starts and is subtracted when sizing the
     * scroll view.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("错题本")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }
    /**
     * A 2dp strip that onLayout places so it ends exactly at the subject list's top.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(-0x1)
        }
    }

    val subject by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = OVER_SCROLL_NEVER
            clipToPadding = false
            // The 50dp end padding with clipToPadding off leaves room at the end of the list while
            // items still draw into the padding as they scroll.
            setPadding(20.getDp(), 0, 50.getDp(), 0)
        }
    }
    val subjectMore by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_arrow_gray_down_up)
            setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())

        }
    }

    /**
     * Both count rows start at "0" and differ only in icon colour and label.
     */
    val xmct by lazy {
        ItemContentView54(context).apply {
            icon.background = RoundRectDrawable(0xff11c070.toInt(), 2f.getDp())
            des.text = "已消灭的错题"
            content.text = "0"
        }
    }
    val qbct by lazy {
        ItemContentView54(context).apply {
            icon.background = RoundRectDrawable(0xffff0000.toInt(), 2f.getDp())
            des.text = "全部错题"
            content.text = "0"
        }

    }
    val KnowledgeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            text = "知识点"
        }
    }
    val KnowledgeContent by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            background = RoundRectDrawable(0xffffffff.toInt(), 8f.getDp())


        }
    }


    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(xmct)
            addView(qbct)
            addView(KnowledgeTitle)
            addView(KnowledgeContent)
            // addView without params gives this layout's default params, so the type check passes.
            xmct.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = 34.getDp()
                    topMargin = 34.getDp()
                }
            }
            qbct.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = 34.getDp()
                    topMargin = 34.getDp()
                }
            }
            KnowledgeTitle.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = 36.getDp()
                    topMargin = 56.getDp()
                }
            }
            KnowledgeContent.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    // A fixed 652dp width, so this list does not follow the container's width.
                    width = 652.getDp()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    topMargin = 30.getDp()
                    marginStart = 34.getDp()
                }
            }
        }
    }

    /**
     * The 200dp bottom padding with clipToPadding off lets the last content scroll up clear of the
     * bottom edge.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 0, 200.getDp())
            addView(content)
            // NestedScrollView is a FrameLayout, so the default params from addView are
            // FrameLayout.LayoutParams and this check passes.
            content.layoutParams?.apply {
                if (this is FrameLayout.LayoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            setBackgroundColor(0xffe9e9e9.toInt())
        }
    }

    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无知识点"
            // INVISIBLE rather than GONE, so it is still measured and laid out, ready to be shown
            // without a new layout pass.
            visibility = View.INVISIBLE
        }
    }


    /**
     * The order of addView is the drawing order, so empty, added last, draws over the scroll view.
     */
    init {
        setBackgroundColor(-0x1)
        addView(statusBar)
        addView(back)
        addView(line)
        addView(subject)
        addView(subjectMore)
        addView(title)
        addView(scroll)
        addView(empty)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed dp sizes are set before measureChildren so that the sizes measured below use them.
        back.setLayoutParams(48.getDp(), 46.getDp())
        line.setLayoutParams(720.getDp(), 2.getDp())
        subjectMore.setLayoutParams(38.getDp(), 34.getDp())
        subject.setLayoutParams(650.getDp(), 80.getDp())

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll view takes whatever height is left after the status bar, title, subject list
        // and the two 24dp gaps; e.g. heights 1600, 50, 60 and 120 with gaps of 36 each give 1600
        // - 50 - 60 - 120 - 72 = 1298.
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - subject.measuredHeight - 24.getDp() - 24.getDp()
        )
        // Measured again because measureChildren above ran with the scroll view's earlier params.
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)


    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The title sits 24dp below the status bar and is centred horizontally; e.g. width 720 and
        // title width 200 give left 260 and right 460.
        var st = statusBar.bottom + 24.getDp()
        var sb = st + title.measuredHeight
        var sl = (measuredWidth - title.measuredWidth) / 2
        var sr = sl + title.measuredWidth
        title.layout(sl, st, sr, sb)

        // The back arrow is centred vertically on the title; e.g. title 60 and arrow 46 put its
        // top 7 below the title's top.
        st = title.top + (title.measuredHeight - back.measuredHeight) / 2
        sb = st + back.measuredHeight
        sl = 38.getDp()
        sr = sl + back.measuredWidth
        back.layout(sl, st, sr, sb)

        // This 24dp gap matches the second 24dp subtracted in onMeasure.
        st = title.bottom + 24.getDp()
        sb = st + subject.measuredHeight
        sl = 0
        sr = sl + subject.measuredWidth
        subject.layout(sl, st, sr, sb)

        st = subject.top + (subject.measuredHeight - subjectMore.measuredHeight) / 2
        sb = st + subjectMore.measuredHeight
        // Placed from the right edge inward, 26dp from the container's right side.
        sr = measuredWidth - 26.getDp()
        sl = sr - subjectMore.measuredWidth
        subjectMore.layout(sl, st, sr, sb)

        // The scroll view starts right at the subject list's bottom, so with onMeasure's height
        // its bottom meets the container's bottom.
        st = subject.bottom
        sb = st + scroll.measuredHeight
        sl = 0
        sr = sl + scroll.measuredWidth
        scroll.layout(sl, st, sr, sb)


        // The line is laid out after the subject list because its position is taken from
        // subject.top, inside the gap under the title.
        sb = subject.top
        st = sb - line.measuredHeight
        sl = 0
        sr = line.measuredWidth
        line.layout(sl, st, sr, sb)

        // Empty sits 420dp below the scroll view's top and overlays it rather than scrolling with
        // it.
        st = scroll.top + 420.getDp()
        sb = st + empty.measuredHeight
        sl = 0
        sr = sl + empty.measuredWidth
        empty.layout(sl, st, sr, sb)

    }


}
