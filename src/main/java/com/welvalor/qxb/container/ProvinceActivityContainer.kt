/*
 * Builds a settings page: a status-bar spacer, a centred title with a back button on its left, and
 * a grey RecyclerView below them. onMeasure gives the back button a fixed size, measures all
 * children, then remeasures the list to fill the height below the title. onLayout stacks the views
 * from the top, except the list, which is pinned to the bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ProvinceActivityContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    private val title by lazy { AppCompatTextView(context).setTitle("设置省份") }
    val back by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.icon_arrow_left_black); setPadding(16.dp, 8.dp, 16.dp, 8.dp) } }
    /**
     * The 50dp bottom padding, drawn with clipToPadding off, lets the last rows scroll clear of
     * the bottom edge.
     */
    val content by lazy { RecyclerView(context).apply { overScrollMode = RecyclerView.OVER_SCROLL_NEVER; clipToPadding = false; setPadding(0, 8.dp, 0, 50.dp); setBackgroundColor(0xfff0f0f0.toInt()) } }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed 48x46dp, padding included, so the arrow gets a bigger touch area; set before
        // measuring.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Leaves 24dp above and below the title, e.g. at density 2 with height 1600, status bar 50
        // and title 40: 1600 - 50 - 40 - 96 = 1414.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight)
        // Centred on the title vertically; if the button is taller than the title, the offset is
        // negative and it reaches above the title.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)
        // Pinned to the bottom edge, so in the example its top is 186, which is 48px below the
        // title's bottom at 138.
        content.layout(0, measuredHeight - content.measuredHeight, 0 + content.measuredWidth, measuredHeight)
    }
}
