/*
 * Builds a detail screen in code: a status bar strip, a centered title with a back arrow, a
 * scrolling list, a thin divider, and a bottom bar holding two icon-and-caption pairs beside a
 * wide button. Every child is a lazy property, but the init block adds all of them, so none stays
 * uncreated. onMeasure gives fixed sizes to most children and hands the list whatever height
 * remains. onLayout places the children top-down and then builds the bottom bar outward from the
 * button, reading bounds that earlier steps set.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PaperDetailActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle() }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // The 50dp bottom padding with clipToPadding off lets rows draw into the padding while
            // the last row can still scroll up past it.
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    val printIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_detail_print)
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
            setImageResource(R.drawable.ic_core_detail_paper)
        }
    }
    val paperDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff999999.toInt())
            text = "再次组卷"
        }
    }
    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
        }
    }

    /**
     * The order of addView calls is also the drawing order, so later children paint over earlier
     * ones where they overlap.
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
        // This runs first so this view's measuredWidth and measuredHeight exist before the child
        // sizes below use them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)
        printIcon.setLayoutParams(44.dp, 44.dp)
        paperIcon.setLayoutParams(44.dp, 44.dp)
        button.setLayoutParams(360.dp, 88.dp)
        // All children are measured here so the heights of statusBar, title, button and line2 are
        // known before the list's height is worked out, which means the list is measured twice.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list fills whatever height is left between the title and the bottom bar
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Order matters here: each child reads the bounds of children laid out before it, and the list
     * reads the title's bottom.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.run {
            layout(0, 0, this@PaperDetailActivityContainer.measuredWidth, measuredHeight)
        }
        title.run {
            val t = statusBar.bottom + 24.dp
            val b = t + measuredHeight
            // Centers the title horizontally, whatever its measured width.
            val l = (this@PaperDetailActivityContainer.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        back.run {
            // Centers the back arrow vertically on the title's row.
            val t = title.top + (title.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            val l = 38.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        content.run {
            val t = title.bottom + 24.dp
            val b = t + measuredHeight
            val l = 0
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        // The divider sits flush under the list; the measure step leaves exactly 14dp between its
        // bottom and the button's top, because the 76dp subtracted there minus the 24dp + 24dp
        // title gaps and the 14dp gap under the button leaves 14dp.
        line2.run {
            val t = content.bottom
            val b = t + measuredHeight
            val l = 0
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        button.run {
            // Anchors the button 14dp above the bottom edge and 40dp in from the right.
            val b = this@PaperDetailActivityContainer.measuredHeight - 14.dp
            val t = b - measuredHeight
            val r = this@PaperDetailActivityContainer.measuredWidth - 40.dp
            val l = r - measuredWidth
            layout(l, t, r, b)
        }
        printIcon.run {
            // Centers the icon, a 10dp gap and the caption as one stack within the button's
            // height, then shifts it 2dp down; with an 88dp button, a 44dp icon and a 28dp caption
            // that gives (88-44-28-10)/2+2 = 5dp below the button's top.
            val t = button.top + (button.measuredHeight - measuredHeight - printDes.measuredHeight - 10.dp) / 2 + 2.dp
            val b = t + measuredHeight
            val l = 80.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        printDes.run {
            val t = printIcon.bottom + 10.dp
            val b = t + measuredHeight
            // Centers the caption under the icon; a caption wider than the icon starts to the left
            // of it.
            val l = printIcon.left + (printIcon.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        paperIcon.run {
            val t = button.top + (button.measuredHeight - measuredHeight - paperDes.measuredHeight - 10.dp) / 2 + 2.dp
            val b = t + measuredHeight
            // The second pair starts 70dp to the right of the first icon and uses the same
            // vertical centering.
            val l = printIcon.right + 70.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        paperDes.run {
            val t = paperIcon.bottom + 10.dp
            val b = t + measuredHeight
            val l = paperIcon.left + (paperIcon.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
    }
}
