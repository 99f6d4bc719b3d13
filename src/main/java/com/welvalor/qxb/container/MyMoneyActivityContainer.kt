/*
 * Builds a balance screen entirely in code: a white header band with a centred title and a back
 * arrow, and below it a grey area where a NestedScrollView holds a ContentView5. onMeasure first
 * measures every child, then uses the measured status bar and title heights to size the header
 * band and give the scroll view the remaining height. onLayout stacks the same pieces top to
 * bottom using the same 16dp and 24dp gaps, so the two methods must change together.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ContentView5
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class MyMoneyActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Public and given no size here, so its height is whatever its layout params yield in
     * measureChildren.
     */
    val statusBar by lazy {
        View(context)
    }
    private val title by lazy {
        AppCompatTextView(context).setTitle("我的余额")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    val content by lazy {
        ContentView5(context)
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            addView(content)
        }
    }

    /**
     * Children draw in the order they are added, so the white band goes first and is painted
     * beneath the status bar, arrow and title.
     */
    init {
        setBackgroundColor(0xfff3f3f3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        // Runs before the two measureChild calls because their sizes read the status bar's and
        // title's measured heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Header height is status bar + title + 16dp gap above the title + 24dp gap below it. If
        // those are 60, 40, 32 and 48 px, the band is 180 px.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + getDp(16) + getDp(24)
            ), widthMeasureSpec, heightMeasureSpec
        )
        // Gets whatever height the header leaves. With a 180 px header on a 2000 px container, the
        // scroll view gets 1820 px.
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - getDp(16) - getDp(24)
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + getDp(16)
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres the arrow vertically on the title. A 40 px title with a 92 px arrow gives top =
        // title.top - 26, so the arrow reaches above the title.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = getDp(38)
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        bottom = 0 + titleBackground.measuredHeight
        right = 0 + titleBackground.measuredWidth
        titleBackground.layout(0, 0, right, bottom)
        // The 24dp gap matches the one added in onMeasure, so the scroll view ends at the
        // container's bottom.
        top = title.bottom + getDp(24)
        bottom = top + scroll.measuredHeight
        right = 0 + scroll.measuredWidth
        scroll.layout(0, top, right, bottom)
    }
}
