/*
 * Lays out a detail screen by hand: a top strip, a title row with a back arrow at the left, a
 * screen icon at the right and a help icon beside the title, a paged content area, and a save
 * panel pinned to the bottom. onMeasure measures each child at its own size, then re-measures the
 * pager to fill the height the other rows leave. onLayout places every child by pixel offsets
 * taken from those measured sizes.
 */
package com.welvalor.qxb.problem.detail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.problem.detail.view.SaveView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
        setTextColor(0xFF333333.toInt())
        paint.isFakeBoldText = true
        text = "题目详情"
    } }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val help by lazy { MyImageView(context).apply {
        setImageResource(R.drawable.ic_core_home_help)
        // A GONE help icon is skipped by measureChildren, and nothing else is positioned relative
        // to it.
        if (reviewMode) {
            visibility = View.GONE
        }
    } }

    val screen by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_screen_horizontal)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val content by lazy { ViewPager2(context).apply {
        // ViewPager2 hosts its pages in an internal RecyclerView
        (getChildAt(0) as? RecyclerView)?.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            // A zero change duration makes item updates redraw in place instead of cross-fading.
            itemAnimator?.changeDuration = 0
        }
        // The user cannot swipe, so pages change only when code sets them.
        isUserInputEnabled = false
        setBackgroundColor(0xFFEFEFEF.toInt())
    } }

    val save by lazy { SaveView(context) }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(help)
        addView(screen)
        addView(title)
        addView(content)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        save.setLayoutParams(384.dp, 70.dp)
        help.setLayoutParams(78.dp, WRAP_CONTENT)
        // Measures every non-GONE child, including the pager at a provisional size that the next
        // lines replace.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height left for the pager after the status strip, title, save panel and the 24dp gaps
        // above and below the title; e.g. height 2000, strip 60, title 50, save 140 and 24dp = 48
        // gives 2000-60-50-140-48-48 = 1654.
        val remainHeight = measuredHeight - statusBar.measuredHeight - title.measuredHeight - save.measuredHeight - 24.dp - 24.dp
        // setLayoutParams returns the pager, so its new fixed size goes straight into this second
        // measure.
        measureChild(content.setLayoutParams(measuredWidth, remainHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.run {
            // Centred horizontally with integer division, so an odd leftover pixel goes to the
            // right; the top is 24dp below the status strip.
            layout(this@Container.measuredWidth.minus(measuredWidth).div(2), 24.dp.plus(statusBar.bottom),
                this@Container.measuredWidth.minus(measuredWidth).div(2).plus(measuredWidth), 24.dp.plus(statusBar.bottom).plus(measuredHeight))
        }
        back.run {
            // Left edge at 38dp, vertically centred on the title row: title top 100, title height
            // 60 and icon height 40 give a top of 100 + (60-40)/2 = 110.
            layout(38.dp, title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)),
                38.dp.plus(measuredWidth), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)).plus(measuredHeight))
        }
        screen.run {
            layout(this@Container.measuredWidth.minus(30.dp).minus(measuredWidth), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)),
                this@Container.measuredWidth.minus(30.dp), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)).plus(measuredHeight))
        }
        help.run {
            // Sits just left of the title with a 10dp gap, so it shifts as the title's width
            // changes.
            layout(title.left.minus(10.dp).minus(measuredWidth), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)),
                title.left.minus(10.dp), title.top.plus(title.measuredHeight.minus(measuredHeight).div(2)).plus(measuredHeight))
        }
        content.run {
            // Full width, starting 24dp below the title, which matches the second gap subtracted
            // in onMeasure.
            layout(0, title.bottom.plus(24.dp), 0.plus(measuredWidth), title.bottom.plus(24.dp).plus(measuredHeight))
        }
        save.run {
            layout(this@Container.measuredWidth.minus(measuredWidth).div(2), this@Container.measuredHeight.minus(measuredHeight),
                this@Container.measuredWidth.minus(measuredWidth).div(2).plus(measuredWidth), this@Container.measuredHeight)
        }
    }
}
