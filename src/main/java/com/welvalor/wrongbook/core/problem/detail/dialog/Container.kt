/*
 * Builds a white panel whose height is the screen height minus 210dp. A lazily created title is
 * centred 24dp from the top, and a ContentView fills the rest of the panel, anchored to the
 * bottom. Measuring runs in two passes: the title is measured first, and the content is then sized
 * from the title's height. Layout relies on that size so the content begins exactly 24dp below the
 * title.
 */
package com.welvalor.wrongbook.core.problem.detail.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.problem.detail.view.ContentView
import com.evrorel.display.core.DisplayMetrics
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(
    context,
    attrs
) {

    init {
        setBackgroundColor(Color.WHITE)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("题目详情")
    }

    val content by lazy {
        ContentView(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            DisplayMetrics.height - 210.dp
        )
        // This first pass gives the title its measured height. The content measure on the next
        // line reads that height, so the order matters. For example, a 700dp panel with a 20dp
        // title leaves the content 700 - 20 - 24 - 24 = 632dp.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            content.setLayoutParams(measuredWidth, measuredHeight - title.measuredHeight - 24.dp - 24.dp),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The left edge (measuredWidth - title.measuredWidth) / 2 centres the title horizontally.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            24.dp + title.measuredHeight
        )
        // Because the content's height is the panel height minus the title and both margins,
        // pinning its bottom to the panel's bottom puts its top 24dp below the title's bottom.
        content.layout(
            0,
            measuredHeight - content.measuredHeight,
            content.measuredWidth,
            measuredHeight
        )
    }

    /**
     * This block sits after the lazy declarations because initialisers run in declaration order.
     * Reading title or content before their delegates exist would fail.
     */
    init {
        addView(title)
        addView(content)
    }
}
