/*
 * Custom ViewGroup that stacks a status bar view, a header row with a centered title and a back
 * icon, and a WebView filling the height below. onMeasure measures every child and then remeasures
 * the WebView to the leftover height. onLayout places the children top-down, so the title's
 * position sets where both the back icon and the WebView go.
 */
package com.welvalor.wrongbook.core.web.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.tencent.smtt.sdk.WebView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle() }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy { WebView(context) }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The back icon's size is fixed before measureChildren, so it is measured at 48dp by 46dp.
        back.apply { setLayoutParams(48.dp, 46.dp) }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height left for the page is the total minus the status bar, the title and the 24dp gaps
        // above and below the title; at density 3 with 800px total, a 50px bar and a 60px title
        // this gives 800-50-60-144 = 546px.
        measureChild(
            content.setLayoutParams(
                width = measuredWidth,
                height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //状态栏
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        //标题
        title.apply {
            // The 24dp gap above the title is the first of the two gaps taken off in onMeasure.
            val top = statusBar.bottom + 24.dp
            val bottom = top + title.measuredHeight
            // Centers the title horizontally in the container.
            val left = (this@Container.measuredWidth - title.measuredWidth) / 2
            val right = left + title.measuredWidth
            title.layout(left, top, right, bottom)
        }
        //返回
        back.apply {
            // Centers the back icon vertically on the title row, 38dp in from the left edge.
            val top = title.top + (title.measuredHeight - back.measuredHeight) / 2
            val bottom = top + back.measuredHeight
            val left = 38.dp
            val right = left + back.measuredWidth
            back.layout(left, top, right, bottom)
        }
        //内容
        content.apply {
            // The WebView starts 24dp below the title, the second gap taken off in onMeasure, so
            // it ends at the container's bottom.
            val top = this@Container.title.bottom + 24.dp
            val bottom = top + content.measuredHeight
            val left = 0
            val right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        }
    }

}
