/*
 * A full-screen view group that stacks a status-bar spacer, a centred title, a back icon beside it
 * and a scrolling list. All four children are created lazily and added once in init. onMeasure
 * fixes the back icon's size and gives the list whatever height the status bar, title and two 24dp
 * gaps leave over. onLayout then places each child from the measured sizes, pinning the list to
 * the bottom edge. statusBar, back and content are public; the title is not.
 */
package com.welvalor.wrongbook.mine.detail.edit.province

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container constructor(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {
    /**
     * No size is set for this spacer here; the title and list positions are both computed from
     * whatever height it measures to.
     */
    val statusBar by lazy { View(context) }

    private val title: TextView by lazy { AppCompatTextView(context).setTitle("设置省份") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            // With clipToPadding off, the 50dp bottom padding lets the last rows scroll clear of
            // the bottom edge while items still draw inside the padding.
            setPadding(0, 8.dp, 0, 50.dp)
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())

        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Set before measureChildren so the fixed 48x46dp box is used; with 16dp side and 8dp
        // vertical padding the image gets 16x30dp.
        back.setLayoutParams(48.dp, 46.dp)

        // This also measures content with its old params; the call below measures it again with
        // the computed height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list takes the height left below the status bar and the title with its margins
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var st = statusBar.bottom + 24.dp
        val sb = st + title.measuredHeight
        var sl = (measuredWidth - title.measuredWidth) / 2
        title.layout(sl, st, sl + title.measuredWidth, sb)

        // Centres back on the title: with a 20dp title and the 46dp icon, st = title.top + (20 -
        // 46) / 2 = title.top - 13dp, so the icon reaches above the title.
        st = title.top + (title.measuredHeight - back.measuredHeight) / 2

        sl = 38.dp

        back.layout(sl, st, sl + back.measuredWidth, st + back.measuredHeight)

        // The list sits on the bottom edge, so its top lands 24dp below the title.
        content.layout(0, measuredHeight - content.measuredHeight, content.measuredWidth, measuredHeight)
    }
}
