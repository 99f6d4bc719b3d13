/*
 * A full-screen ViewGroup with a header (status bar spacer, centered title, back icon), a grey
 * scrolling list, a thin divider and a bottom bar. The bottom bar holds two icon-and-caption pairs
 * and a rounded button. Every child is created lazily and added once in init. onMeasure fixes most
 * child sizes and gives the list whatever height is left. onLayout then stacks the header and list
 * from the top and anchors the bottom bar to the button, using the sizes measured there.
 */
package com.welvalor.wrongbook.word.detail.paper

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.word.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class Container constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    /**
     * The height of this plain View comes from whatever layout params it is given elsewhere. It is
     * subtracted from the list height and pushes the title down.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle()
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Because clipToPadding is false, rows can scroll into the 50dp bottom padding, which leaves
     * empty space after the last row.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0.dp, 0.dp, 0.dp, 50.dp)
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    /**
     * A 2dp divider in the list's grey, placed directly under the list.
     */
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val printIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_detail_print)
        }
    }

    val printDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff999999.toInt())
            text = "打印试卷"
        }
    }

    val paperIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_detail_paper)
        }
    }

    val paperDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff999999.toInt())
            text = "再次组卷"
        }
    }

    /**
     * No text is set here. The 44dp radius is half the 88dp height set in onMeasure, so the ends
     * are fully rounded.
     */
    val button by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
        }
    }

    /**
     * The order of addView is the drawing order.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(line2)
        addView(printIcon)
        addView(printDes)
        addView(paperIcon)
        addView(paperDes)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes are assigned before measureChildren so the children are measured with
        // them; the title, captions and status bar keep their own params.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)
        printIcon.setLayoutParams(44.dp, 44.dp)
        paperIcon.setLayoutParams(44.dp, 44.dp)
        button.setLayoutParams(360.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list takes the height left over by the header and the bottom bar
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight
                        - button.measuredHeight - line2.measuredHeight
                        - 14.dp - 14.dp - 24.dp - 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * Each position reads measured sizes or the bounds of an earlier sibling, such as
     * statusBar.bottom or title.bottom, so these blocks must stay in this order.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        with(statusBar) {
            layout(0, 0, this@Container.measuredWidth, measuredHeight)
        }
        with(title) {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            // This centers the title horizontally: with a width of 1080 and a title of 200, left
            // is 440.
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(back) {
            // This centers the back icon vertically on the title row.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(content) {
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val right = 0 + measuredWidth
            layout(0, top, right, bottom)
        }
        with(line2) {
            val top = content.bottom
            val bottom = top + measuredHeight
            val right = 0 + measuredWidth
            layout(0, top, right, bottom)
        }
        // The button sits 40dp from the right edge and 14dp from the bottom.
        with(button) {
            val bottom = this@Container.measuredHeight - 14.dp
            val top = bottom - measuredHeight
            val right = this@Container.measuredWidth - 40.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        with(printIcon) {
            // This centers the icon, the 10dp gap and the caption within the button's height, then
            // shifts them 2dp down. With an 88dp button, a 44dp icon and a 24dp caption:
            // (88-44-24-10)/2+2 puts the icon 7dp below the button's top.
            val top = button.top + (button.measuredHeight - measuredHeight - printDes.measuredHeight - 10.dp) / 2 + 2.dp
            val bottom = top + measuredHeight
            val left = 80.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(printDes) {
            val top = printIcon.bottom + 10.dp
            val bottom = top + measuredHeight
            // This centers the caption under its icon; a caption wider than 44dp starts left of
            // the icon.
            val left = printIcon.left + (printIcon.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(paperIcon) {
            val top = button.top + (button.measuredHeight - measuredHeight - paperDes.measuredHeight - 10.dp) / 2 + 2.dp
            val bottom = top + measuredHeight
            // The second pair starts 70dp right of the print icon, which sits 80dp from the left
            // edge.
            val left = printIcon.right + 70.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        with(paperDes) {
            val top = paperIcon.bottom + 10.dp
            val bottom = top + measuredHeight
            val left = paperIcon.left + (paperIcon.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
