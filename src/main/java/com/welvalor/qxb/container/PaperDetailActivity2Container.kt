/*
 * Lays out a detail screen by hand: a status bar strip, a centered title with a back arrow beside
 * it, a scrolling list, a thin divider, and a bottom bar with two icon-and-caption actions plus a
 * rounded button on the right. All children are lazy, but init touches each one, so they are all
 * created at construction. onMeasure fixes the sizes of the small children first and gives the
 * list whatever height is left. onLayout then places the children from their measured sizes,
 * stacking down from the top and up from the bottom.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PaperDetailActivity2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * This class never sets its size, so its measured height shifts every child laid out below it.
     */
    val statusBar by lazy {
        View(context)
    }

    val title: TextView by lazy {
        (AppCompatTextView(context) as TextView).setTitle()
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * With clipToPadding off, the 50dp bottom padding adds scroll room, and items stay visible
     * while they pass through the padded area.
     */
    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val printIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_detail_print)
        }
    }

    val printDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.toFloat().dp)
            setTextColor(0xFF999999.toInt())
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
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.toFloat().dp)
            setTextColor(0xFF999999.toInt())
            text = "再次组卷"
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.toFloat().dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44.toFloat().dp
            gravity = Gravity.CENTER
        }
    }

    /**
     * Adding the children in this order fixes their child indices and drawing order.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)  // 0
        addView(back)       // 1
        addView(title)      // 2
        addView(content)    // 3
        addView(line2)      // 4
        addView(printIcon)  // 5
        addView(printDes)
        addView(paperIcon)
        addView(paperDes)
        addView(button)
    }

    /**
     * super.onMeasure sets this view's own measured size first, because the calls below read
     * measuredWidth and measuredHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 2.dp)
        printIcon.setLayoutParams(44.dp, 44.dp)
        paperIcon.setLayoutParams(44.dp, 44.dp)
        button.setLayoutParams(360.dp, 88.dp)
        // The layout params are set before this call, so each child is measured at those fixed
        // sizes in this first pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list takes the space left after the other rows and 76dp of gaps. With 1dp = 1px, a
        // 50 bar, a 60 title, an 88 button and a 2 divider in 800: 800-50-60-88-2-76 = 524.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight
                    - title.measuredHeight
                    - button.measuredHeight
                    - line2.measuredHeight
                    - 14.dp - 14.dp - 24.dp - 24.dp
        )
        // The list is measured again so that its new height is used; the other heights had to be
        // known first.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            top,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            top + title.measuredHeight
        )
        // This centers the back arrow vertically on the title row; a 60 title and a 46 arrow give
        // an offset of 7.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(
            38.dp,
            top,
            38.dp + back.measuredWidth,
            top + back.measuredHeight
        )

        top = title.bottom + 24.dp
        content.layout(0, top, 0 + content.measuredWidth, top + content.measuredHeight)

        top = content.bottom
        line2.layout(0, top, 0 + line2.measuredWidth, top + line2.measuredHeight)

        // The button is anchored 14dp above the bottom edge and 40dp in from the right edge.
        var bottom = measuredHeight - 14.dp
        var right = measuredWidth - 40.dp
        button.layout(
            right - button.measuredWidth,
            bottom - button.measuredHeight,
            right,
            bottom
        )

        // The icon, the 10dp gap and the caption are centered as a block within the button's
        // height and then nudged 2dp down. For example, (88-44-28-10)/2 = 3.
        top = button.top + (button.measuredHeight - printIcon.measuredHeight - printDes.measuredHeight - 10.dp) / 2
        printIcon.layout(
            80.dp,
            top + 2.dp,
            80.dp + printIcon.measuredWidth,
            top + 2.dp + printIcon.measuredHeight
        )

        top = printIcon.bottom + 10.dp
        // The caption is centered under the icon; if the caption is wider, left lands before the
        // icon's left edge.
        var left = printIcon.left + (printIcon.measuredWidth - printDes.measuredWidth) / 2
        printDes.layout(
            left,
            top,
            left + printDes.measuredWidth,
            top + printDes.measuredHeight
        )

        top = button.top + (button.measuredHeight - paperIcon.measuredHeight - paperDes.measuredHeight - 10.dp) / 2
        // The second action sits 70dp to the right of the first icon and uses the same vertical
        // centering.
        left = printIcon.right + 70.dp
        paperIcon.layout(
            left,
            top + 2.dp,
            left + paperIcon.measuredWidth,
            top + 2.dp + paperIcon.measuredHeight
        )

        top = paperIcon.bottom + 10.dp
        left = paperIcon.left + (paperIcon.measuredWidth - paperDes.measuredWidth) / 2
        paperDes.layout(
            left,
            top,
            left + paperDes.measuredWidth,
            top + paperDes.measuredHeight
        )
    }
}
