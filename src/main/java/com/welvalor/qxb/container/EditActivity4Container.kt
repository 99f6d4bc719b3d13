/*
 * Builds an edit screen as a hand-laid-out ViewGroup: a status-bar spacer, a centred title between
 * two text buttons, a divider, a scrolling list and a rounded button floating near the bottom.
 * Every child is created lazily and first touched in init, where it is attached. onMeasure fixes
 * the divider and button sizes, measures all children, then gives the list exactly the height left
 * below the divider. onLayout stacks the header rows down from the status bar and anchors the
 * button to the bottom edge, drawn over the list.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class EditActivity4Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Its height is never set in this class, so whatever layout params it carries decide how far
     * the whole header is pushed down.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(0xFF000000.toInt())
        }
    }

    val back by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF333333.toInt())
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            text = "取消"
        }
    }

    val switch by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF055FFD.toInt())
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            text = "全选"
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    /**
     * The 280 bottom padding with clipToPadding off lets rows scroll into the padding, so the last
     * row can be lifted clear of the button that sits over the list's lower part.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, getDp(280))
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "删除资源"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // addView order is drawing order: the divider goes first and is drawn beneath everything,
        // the button last so it draws on top of the list.
        addView(line)
        addView(statusBar)
        addView(back)
        addView(switch)
        addView(title)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own measured size first, because the list height computed below is
        // derived from measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        line.setLayoutParams(
            getDp(720),
            getDp(6)
        )
        button.setLayoutParams(
            getDp(580),
            getDp(88)
        )
        // Must run after the fixed params above and before the list height is worked out, so the
        // status bar, title and divider heights read next are current.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list takes the height left below the header and divider line
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - getDp(24) - getDp(
                24
            )
        ).let {
            // Re-measures only the list with the size just set, replacing what measureChildren
            // gave it; e.g. height 2000, status bar 60, title 50, divider 6 and each getDp(24) gap
            // 30 leave 2000-60-50-6-60 = 1824.
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Centred horizontally, e.g. width 1080 and title width 200 give left 440, and placed one
        // getDp(24) gap below the status bar.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            getDp(24).let {
                statusBar.bottom + it
            },
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            getDp(24).let {
                statusBar.bottom + it
            } + title.measuredHeight
        )
        // Inset getDp(36) from the side and vertically centred on the title; if it is taller than
        // the title the offset goes negative and it extends above the title's top.
        back.layout(
            getDp(36),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            getDp(36) + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        switch.layout(
            measuredWidth - getDp(36) - switch.measuredWidth,
            title.top + (title.measuredHeight - switch.measuredHeight) / 2,
            measuredWidth - getDp(36),
            title.top + (title.measuredHeight - switch.measuredHeight) / 2 + switch.measuredHeight
        )
        line.layout(
            0,
            getDp(24).let {
                title.bottom + it
            },
            0 + line.measuredWidth,
            getDp(24).let {
                title.bottom + it
            } + line.measuredHeight
        )
        // Starts right under the divider; with the height from onMeasure its bottom lands exactly
        // on this view's bottom edge, as long as the status bar starts at 0.
        content.layout(
            0,
            line.bottom,
            0 + content.measuredWidth,
            line.bottom + content.measuredHeight
        )
        // Centred and lifted getDp(50) off the bottom edge, overlapping the list rather than
        // taking space from it.
        button.layout(
            (measuredWidth - button.measuredWidth) / 2,
            measuredHeight - getDp(50) - button.measuredHeight,
            (measuredWidth - button.measuredWidth) / 2 + button.measuredWidth,
            measuredHeight - getDp(50)
        )
    }
}
