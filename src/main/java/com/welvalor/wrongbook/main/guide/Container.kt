/*
 * Lays out a white full-screen guide page: a paging ViewPager2 banner near the top, a button
 * centred near the bottom, and a horizontal RecyclerView indicator centred just above the button.
 * onMeasure first takes the container's own size from the parent's specs, then sizes the banner
 * and button from that size, and only then measures the children, so child sizes follow the
 * container's size. onLayout places the banner from the top, then works upward from the bottom
 * edge: button first, then the indicator above it.
 */
package com.welvalor.wrongbook.main.guide

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val banner by lazy {
        // Turns off the over-scroll glow of the pager's inner RecyclerView; if the first child is
        // not a RecyclerView, the cast yields null and nothing changes.
        ViewPager2(context).apply {
            (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    val indicator by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A zero change duration lets a full refresh of the dots switch the selected dot at
            // once, without a crossfade.
            itemAnimator?.changeDuration = 0L
        }
    }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {

        setBackgroundColor(Color.WHITE)
        addView(banner)
        addView(indicator)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The banner is 200dp shorter than the container; after the 80dp top offset, its bottom
        // edge sits 120dp above the container's bottom.
        banner.setLayoutParams(measuredWidth, measuredHeight - 200.dp)
        button.setLayoutParams(measuredWidth - 160.dp, 80.dp)

        // This must follow the setLayoutParams calls, so the children are measured with the sizes
        // just derived.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        var top = 80.dp
        banner.layout(0, top, 0 + banner.measuredWidth, top + banner.measuredHeight)

        // The button sits 40dp above the bottom; at its 80dp height, its top lands 120dp above the
        // bottom, exactly where the banner ends.
        var bottom = measuredHeight - 40.dp
        top = bottom - button.measuredHeight
        var left = (measuredWidth - button.measuredWidth) / 2
        button.layout(left, top, left + button.measuredWidth, bottom)

        // The indicator ends 20dp above the button, so it overlaps the lower part of the banner.
        bottom = top - 20.dp
        top = bottom - indicator.measuredHeight
        left = (measuredWidth - indicator.measuredWidth) / 2
        indicator.layout(left, top, left + indicator.measuredWidth, bottom)
    }
}
