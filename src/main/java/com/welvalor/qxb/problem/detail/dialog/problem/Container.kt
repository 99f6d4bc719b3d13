/*
 * Lays out a white panel of fixed height, with a title centered near the top and the content view
 * filling the rest down to the bottom edge. The title is measured first, so the content can take
 * whatever height is left.
 */
package com.welvalor.qxb.problem.detail.dialog.problem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.problem.detail.view.ContentView
import com.evrorel.display.core.DisplayMetrics
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attr: AttributeSet? = null) : ViewGroup(context, attr) {
    val title: TextView by lazy { AppCompatTextView(context).setTitle("题目详情") }
    val content: ContentView by lazy { ContentView(context) }

    init {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec: it is always the display height minus 210dp.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), DisplayMetrics.height - 210.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The content gets the full width and the height left after the title and 24dp above and
        // below it. For example, at density 1 a 2000 px display gives a 1790 px panel, and a 40 px
        // title leaves 1702 px.
        measureChild(
            content.setLayoutParams(measuredWidth, measuredHeight - title.measuredHeight - 24.dp - 24.dp),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.apply {
            layout((this@Container.measuredWidth - measuredWidth) / 2, 24.dp, (this@Container.measuredWidth - measuredWidth) / 2 + measuredWidth, 24.dp + measuredHeight)
        }

        content.apply {
            layout(0, this@Container.measuredHeight - measuredHeight, measuredWidth, this@Container.measuredHeight)
        }
    }
}
