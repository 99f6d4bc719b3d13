/*
 * Lays out a full-height page with a status-bar spacer, a centred title row with a back arrow and
 * a help icon on its left, and a content frame with id R.id.content. The frame fills the lower
 * part of the page. The children are public so the host can size the spacer, attach click handlers
 * and place views into the frame. The frame's height is derived from the title row's measured
 * height, so it is measured a second time after the other children.
 */
package com.welvalor.qxb.container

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
import androidx.core.view.isVisible
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ResourceActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No size is set for it here, and the title row is placed below its bottom edge.
     */
    val statusBar by lazy {
        View(context)
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE.toFloat())
            setTextColor(-13421773)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            gravity = Gravity.CENTER
            text = "我的资源"
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(-1)
        }
    }

    /**
     * When reviewMode is true it becomes GONE, so measureChildren skips it.
     */
    val help by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_home_help)

            if (reviewMode) {
                isVisible = false
            }
        }
    }

    val content by lazy {
        FrameLayout(context).apply {
            id = R.id.content
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(title)
        addView(back)
        addView(line)
        addView(content)
        // Added last, so `help` is drawn above `content`.
        addView(help)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        line.setLayoutParams(measuredWidth, getDp(4))
        help.setLayoutParams(getDp(78), LayoutParams.WRAP_CONTENT)

        // Measures every visible child. `title` and `statusBar` keep default wrap-content params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The title height is known only after measureChildren. For example, an 800dp-tall page
        // with a 50dp title gives 800 − 50 − 4 − 6 − 68 = 672dp.
        val h = measuredHeight - title.measuredHeight - line.measuredHeight - getDp(6) - getDp(68)
        // `content` is re-measured so the new height takes effect before onLayout.
        content.setLayoutParams(measuredWidth, h).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            getDp(14) + statusBar.bottom,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            title.measuredHeight + getDp(14) + statusBar.bottom
        )

        // It is vertically centred on the title's row, 38dp from the left edge.
        back.layout(
            getDp(38),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            getDp(38) + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )

        // It is placed 10dp to the right of `back` and centred on the same row.
        help.layout(
            back.right + getDp(10),
            title.top + (title.measuredHeight - help.measuredHeight) / 2,
            back.right + getDp(10) + help.measuredWidth,
            title.top + (title.measuredHeight - help.measuredHeight) / 2 + help.measuredHeight
        )

        // The frame is bottom-aligned, so with the 672dp example its top sits 128dp below the
        // page's top.
        content.layout(
            0,
            measuredHeight - content.measuredHeight,
            content.measuredWidth,
            measuredHeight
        )
    }


}
