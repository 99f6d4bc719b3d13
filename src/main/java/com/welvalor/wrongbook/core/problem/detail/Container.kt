/*
 * Lays out a fixed detail screen: a status-bar strip, a header row with back button, centred title
 * and screen toggle, a content view filling the rest, and a button floating near the bottom. The
 * children are lazy, but init adds them all at once, in an order that draws the button over the
 * content. onMeasure measures every child and then re-measures the content to fit the leftover
 * height, and onLayout places each child from those measured sizes.
 */
package com.welvalor.wrongbook.core.problem.detail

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
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.problem.detail.view.ContentView
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import com.welvalor.wrongbook.core.view.TextView as CoreTextView

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("题目详情")
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp,8.dp,16.dp,8.dp)
        }
    }
    val screen: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_screen_selector)
            setPadding(10.dp,10.dp,10.dp,10.dp)
        }
    }
    val content: ContentView by lazy { ContentView(context) }
    val sure: CoreTextView by lazy {
        CoreTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX ,30f.dp)
            setTextColor(Color.WHITE)
            // The colour is written as a Long literal because it overflows Int, so toInt() is
            // needed.
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "下一步"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(screen)
        addView(content)
        // Added last, so it draws on top of the content it overlaps.
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own measured size first, because the content sizing below reads
        // measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        // Gives statusBar and title their heights, which the next line subtracts.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The content height is the total minus the status bar, the title and the 24.dp gaps above
        // and below the title. For example, 2000 − 60 − 80 − 48 − 48 = 1764.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2+ title.measuredWidth , statusBar.bottom + 24.dp + title.measuredHeight)
        // The back and screen buttons are centred vertically on the title row.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)
        screen.layout(measuredWidth - 30.dp - screen.measuredWidth, title.top + (title.measuredHeight - screen.measuredHeight) / 2, measuredWidth - 30.dp, title.top + (title.measuredHeight - screen.measuredHeight) / 2 + screen.measuredHeight)
        // Bottom-aligned, so with the height from onMeasure its top sits 24.dp below the title.
        content.layout(0, measuredHeight - content.measuredHeight, 0 + content.measuredWidth, measuredHeight)
        // Centred horizontally, with its bottom edge 100.dp above the container's bottom.
        sure.layout((measuredWidth - sure.measuredWidth)/2,measuredHeight - 100.dp - sure.measuredHeight, (measuredWidth - sure.measuredWidth)/2 + sure.measuredWidth, measuredHeight - 100.dp)
    }

}
