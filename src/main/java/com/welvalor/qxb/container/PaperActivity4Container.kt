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
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Builds its whole screen in code and places every child itself: onMeasure sizes a header row, a
 * divider, two side-by-side tabs and a content frame that fills what is left, and onLayout stacks
 * them with the content pinned to the bottom edge.
 */
class PaperActivity4Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    /**
     * Starts INVISIBLE rather than GONE, so it is still measured and laid out and only needs its
     * visibility changed to appear.
     */
    val close: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black5)
            10.dp.also { setPadding(it, it, it, it) }
            visibility = INVISIBLE
        }
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(0xff333333.toInt())
            10.dp.also { setPadding(it, it, it, it) }
            gravity = Gravity.CENTER
            // setCompoundDrawables uses the drawable's own bounds, so they are set to 24dp by 14dp
            // first; without them the arrow would have empty bounds.
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_book_paper_grade_arrow, null
            )?.let {
                compoundDrawablePadding = 16.dp
                it.setBounds(0, 0, 24.dp, 14.dp)
                setCompoundDrawables(null, null, it, null)
            }
        }
    }
    val line: View by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val help: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_home_help)
            // A GONE child is skipped by measureChildren, so in review mode help keeps zero
            // measured size.
            if (reviewMode) {
                visibility = GONE
            }
        }
    }
    val content: FrameLayout by lazy { FrameLayout(context).apply { id = R.id.content } }
    val tabPaper: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xffffffff.toInt())
            setBackgroundColor(0xff055ffd.toInt())
            gravity = Gravity.CENTER
            text = "试卷"
        }
    }
    val tabProblem: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff666666.toInt())
            setBackgroundColor(0xffe4e4e4.toInt())
            gravity = Gravity.CENTER
            text = "错题卷"
        }
    }

    /**
     * addView order is drawing order, so close, added last, draws above every other child. Each
     * addView also forces its lazy property to be created during construction.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(title)
        addView(back)
        addView(line)
        addView(content)
        addView(tabPaper)
        addView(tabProblem)
        addView(help)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default ViewGroup measure only fixes this container's own size from the specs; the
        // children are sized below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        tabPaper.setLayoutParams(360.dp, 70.dp)
        tabProblem.setLayoutParams(360.dp, 70.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        help.setLayoutParams(78.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        close.setLayoutParams(46.dp, 46.dp)
        // Children with no params set here, such as statusBar and title, get the default
        // wrap-content params from addView.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Content takes the height left after title, line, two fixed gaps and the tab row. With a
        // density of 1, a height of 800, a title of 60, a line of 4 and tabs of 70: 800 - 60 - 4 -
        // 6 - 68 - 70 = 592.
        var realHeight = measuredHeight - title.measuredHeight - line.measuredHeight
        realHeight -= 6.dp
        realHeight -= 68.dp
        if (tabPaper.visibility == VISIBLE) {
            realHeight -= tabPaper.measuredHeight
        }
        content.setLayoutParams(measuredWidth, realHeight)
        // content was already measured by measureChildren with its previous params, so it is
        // measured again with the new height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The title is centred horizontally, 14dp below the status bar. back, help and close are
        // each centred vertically on it.
        val t1 = statusBar.bottom + 14.dp
        val b1 = t1 + title.measuredHeight
        val l1 = (measuredWidth - title.measuredWidth) / 2
        val r1 = l1 + title.measuredWidth
        title.layout(l1, t1, r1, b1)

        val t2 = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val b2 = t2 + back.measuredHeight
        val l2 = 38.dp
        val r2 = l2 + back.measuredWidth
        back.layout(l2, t2, r2, b2)

        val t3 = title.top + (title.measuredHeight - help.measuredHeight) / 2
        val b3 = t3 + help.measuredHeight
        // help follows back 10dp to its right, so it moves with any change to back's width or left
        // offset.
        val l3 = back.right + 10.dp
        val r3 = l3 + help.measuredWidth
        help.layout(l3, t3, r3, b3)

        val t4 = title.top + (title.measuredHeight - close.measuredHeight) / 2
        val b4 = t4 + close.measuredHeight
        val r4 = measuredWidth - 38.dp
        val l4 = r4 - close.measuredWidth
        close.layout(l4, t4, r4, b4)

        // Content is pinned to the bottom, so its top is whatever its measured height leaves above
        // it; in the example above, t0 = 800 - 592 = 208.
        val t0 = measuredHeight - content.measuredHeight
        content.layout(0, t0, content.measuredWidth, measuredHeight)
        // The tabs sit directly on top of content from the left edge, in the example from 138 to
        // 208. The line fills the 4 pixels above them, from 134 to 138. When tabPaper is not
        // visible, neither the tabs nor the line are laid out here.
        if (tabPaper.visibility == VISIBLE) {
            var t = t0
            t -= tabPaper.measuredHeight
            val r9 = tabPaper.measuredWidth
            tabPaper.layout(0, t, r9, t0)
            val r8 = r9 + tabProblem.measuredWidth
            tabProblem.layout(r9, t, r8, t0)
            t -= line.measuredHeight
            line.layout(0, t, line.measuredWidth, t0 - tabPaper.measuredHeight)
        }
    }
}
