/*
 * Builds a white panel where a ViewPager2 banner fills the whole area, with a button and a
 * horizontal RecyclerView indicator centered near the bottom. Init creates all three lazy children
 * and adds them in the order banner, indicator, button. As a result the button draws above the
 * indicator where the two overlap. onLayout places the banner, then the button, then the
 * indicator, which is positioned from the button's final top.
 */
package com.welvalor.qxb.container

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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class GuideDialogContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ViewGroup(context, attrs) {
    val banner: ViewPager2 by lazy {
        ViewPager2(context).apply {
            // Index 0 of a ViewPager2 is its internal RecyclerView, so turning off its overscroll
            // removes the edge glow when paging past the first or last page.
            val child = this.getChildAt(0)
            if (child is RecyclerView) {
                child.overScrollMode = OVER_SCROLL_NEVER
            }
        }
    }
    val indicator: RecyclerView by lazy {
        RecyclerView(context).apply {
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator?.changeDuration = 0
        }
    }
    val button: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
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
        banner.setLayoutParams(measuredWidth, measuredHeight)
        button.setLayoutParams(measuredWidth - getDp(160), getDp(80))
        // This must run after the sizes above are set, because measureChildren measures each child
        // against its LayoutParams. The indicator gets no sizes here and keeps the default ones
        // that addView gave it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0
        var right = left + banner.measuredWidth
        var bottom = top + banner.measuredHeight
        banner.layout(left, top, right, bottom)
        top = measuredHeight - getDp(40) - button.measuredHeight
        bottom = top + button.measuredHeight
        left = (measuredWidth - button.measuredWidth) / 2
        right = left + button.measuredWidth
        button.layout(left, top, right, bottom)
        // Vertically centers the indicator on the button, so button.layout must run first. For
        // example, button top 880, button height 80 and indicator height 20 give 880 + 30 = 910.
        top = button.top + (button.measuredHeight - indicator.measuredHeight) / 2
        bottom = top + indicator.measuredHeight
        left = (measuredWidth - indicator.measuredWidth) / 2
        right = left + indicator.measuredWidth
        indicator.layout(left, top, right, bottom)
    }
}
