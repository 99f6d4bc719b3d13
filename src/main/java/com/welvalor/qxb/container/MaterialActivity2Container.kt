/*
 * Lays out a full-screen preview. At the top is a white title bar holding a status-bar spacer, a
 * centred title and count, back on the left, and save and angnsm on the right. Below it come a
 * switch row and a paging content area with an overlay image on top, and a function bar sits at
 * the bottom. onMeasure measures every child and then sets two heights. titleBackground spans the
 * status bar, the title and two getDp(24) margins. content gets whatever height remains between
 * the switch row and the function bar. onLayout places views in dependency order: title before the
 * views centred on it, titleBackground before switch, and switch before content and animation_2.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.FunctionView
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.SwitchView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class MaterialActivity2Container constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * An empty view whose measured height is the top offset for the whole title block.
     */
    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(-16777216)
            text = ""
        }
    }
    val back by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-16777216)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            text = "重拍"
        }
    }
    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-16555779)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            text = "保存"
            // INVISIBLE rather than GONE, so save keeps its slot at the right of the title row.
            // angnsm is laid out in that same slot.
            visibility = View.INVISIBLE
        }
    }
    val angnsm by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_angnsm)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
        }
    }
    val switch by lazy {
        SwitchView(context).apply {
            write.text = "去背景"
        }
    }
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(-16777216)
        }
    }
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(-1)
        }
    }
    val content by lazy {
        // The pager's first child is cast to RecyclerView to turn off over-scroll. If the cast
        // fails, the safe cast leaves over-scroll as it was.
        ViewPager2(context).apply {
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
    val function by lazy { FunctionView(context) }
    val animation_2 by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_animation)
            // Starts fully transparent, so it is laid out over the pager but cannot be seen until
            // its alpha is raised.
            alpha = 0f
        }
    }

    init {
        // The addView order sets the drawing order. titleBackground comes first so the title-bar
        // views draw over it, animation_2 comes after content so it covers the pager, and angnsm
        // comes last so it draws above save.
        setBackgroundColor(-986896)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(save)
        addView(switch)
        addView(title)
        addView(count)
        addView(content)
        addView(animation_2)
        addView(function)
        addView(angnsm)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes must be set before measureChildren so that measuring uses them. animation_2
        // takes the container width that super.onMeasure has just set.
        angnsm.setLayoutParams(getDp(178), getDp(56))
        animation_2.setLayoutParams(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // For example, with statusBar 50, title 40 and getDp(24) as 24, the bar is 50+40+24+24 =
        // 138 tall. That matches onLayout, which puts the title 24 below statusBar and leaves 24
        // more under it.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)), widthMeasureSpec, heightMeasureSpec)
        // Continuing the example, with a total of 1600, function 120, switch 60 and getDp(2) as 2,
        // content gets 1600-50-40-120-60-2-24-24 = 1280. The switch ends at 138+2+60 = 200, so
        // content spans 200 to 1480, which is where function begins.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - switch.measuredHeight - getDp(2) - getDp(24) - getDp(24)), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.run {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = this@MaterialActivity2Container.measuredWidth
            layout(left, top, right, bottom)
        }
        title.run {
            val top = statusBar.bottom + getDp(24)
            val bottom = top + measuredHeight
            val left = (this@MaterialActivity2Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.run {
            // Centres the view vertically on the title. If title is 40 and back is 60, top is
            // title.top-10, so a taller view sticks out evenly above and below.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = getDp(38)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        save.run {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // save and angnsm use the same formula, so they sit on top of each other at the right
            // edge.
            val right = this@MaterialActivity2Container.measuredWidth - getDp(38)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        angnsm.run {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@MaterialActivity2Container.measuredWidth - getDp(38)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        count.run {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // count is centred on the same spot as the title, both across and down.
            val left = (this@MaterialActivity2Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        // Laid out after the title views but drawn behind them. Its bottom is the anchor for the
        // switch row.
        titleBackground.run {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        switch.run {
            val top = titleBackground.bottom + getDp(2)
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.run {
            val top = switch.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        animation_2.run {
            // Shares content's top edge, so the wrap-content image covers the upper part of the
            // pager.
            val top = switch.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        function.run {
            // Pinned to the container's bottom edge instead of following content. The height given
            // to content in onMeasure is what keeps the two from overlapping.
            val bottom = this@MaterialActivity2Container.measuredHeight
            val top = bottom - measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
