/*
 * Builds a page in code: a white header with a status-bar spacer, a centered title and count, a
 * back icon on the left and the angnsm icon on the right, then a switch row, a paged list with an
 * overlay image, and a bottom function bar. onMeasure sizes the icons and switch, measures all
 * children, then re-measures the header background and list from the other children's heights.
 * onLayout stacks the children top-down using those heights, so the 24dp and 20dp gaps in one
 * method must match the other.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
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
import com.welvalor.qxb.view.FunctionView10
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MySwitchView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PCTActivity2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /** 状态栏 */
    val statusBar by lazy { View(context) }
    /** 标题 */
    val title by lazy {
        AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(Color.BLACK)
            text = ""
        }
    }
    /** 返回按钮 */
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp,8.dp,16.dp,8.dp)
        }
    }
    /**
     * Laid out at the right end of the title row, 38dp from the edge, and vertically centered on
     * the title.
     */
    val angnsm by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_angnsm)
            setPadding(10.dp,10.dp,10.dp,10.dp)
        }
    }

    /** 去背景开关 */
    val switch by lazy { MySwitchView(context).apply { write.text = "去背景" } }

    /**
     * Text size is given in pixels from a dp value, so it scales with density. The count is
     * centered on the title row, the same way as the title.
     */
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
        }
    }
    /** 头部背景 */
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    /** 内容 */
    val content by lazy {
        // The ViewPager2's first child is cast with as?, so the overscroll setting is skipped when
        // that child is not a RecyclerView.
        ViewPager2(context).apply { (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }
    /** 底部功能 */
    val function by lazy { FunctionView10(context) }

    /**
     * Starts fully transparent. It is placed at the list's top, full width, and is added after the
     * list, so it draws above it.
     */
    val animation_2 by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_animation)
            alpha = 0f
        }
    }

    /**
     * The order of addView sets the drawing order. titleBackground goes first so it stays behind
     * the header widgets, and angnsm goes last so it draws on top.
     */
    init {
        addView(titleBackground)
        addView(statusBar)
        addView(back)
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
        // The fixed sizes are set before measureChildren, so every child is measured against these
        // layout params.
        back.setLayoutParams(48.dp, 46.dp)
        angnsm.setLayoutParams(178.dp, 56.dp)
        switch.setLayoutParams(52.dp, 52.dp)
        animation_2.setLayoutParams(measuredWidth, LayoutParams.WRAP_CONTENT)
        // titleBackground and content are measured here too, but they are measured again below
        // because their sizes depend on other children's measured heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 头部背景
        titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp).apply {
            // Height is status bar + title + 24dp above + 24dp below. At 2x density: 50 + 60 + 48
            // + 48 = 206 px, which covers the title row.
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // 列表
        content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - 24.dp - 24.dp - 20.dp - switch.measuredHeight).also {
            // Height is the total minus header, switch row and footer. For example, 1600 - 50
            // status - 60 title - 200 function - 2×48 (24dp at 2x density) - 40 - 116 switch = 1038.
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The list starts at switch.bottom and its measured height subtracts that same total plus the
     * function bar, so its bottom lands exactly on the function bar's top.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 状态栏
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // 标题
        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        // Centered horizontally.
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)
        // 返回按钮
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        // The back icon is centered on the title's vertical midpoint. With a 60 px title and a 92
        // px icon, backTop = title.top − 16, so the icon can rise above the title's top.
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)
        // 按钮
        val angnsmTop = title.top + (title.measuredHeight - angnsm.measuredHeight) / 2
        val angnsmBottom = angnsmTop + angnsm.measuredHeight
        val angnsmRight = measuredWidth - 38.dp
        val angnsmLeft = angnsmRight - angnsm.measuredWidth
        angnsm.layout(angnsmLeft, angnsmTop, angnsmRight, angnsmBottom)
        // 去背景开关: angnsm holds the title row's right end, so the switch sits right-aligned 20dp
        // under the header, and the list starts under it
        val switchTop = title.bottom + 24.dp + 20.dp
        switch.layout(measuredWidth - 20.dp - switch.measuredWidth, switchTop, measuredWidth - 20.dp, switchTop + switch.measuredHeight)

        // 计数
        val countTop = title.top + (title.measuredHeight - count.measuredHeight) / 2
        val countBottom = countTop + count.measuredHeight
        val countLeft = (measuredWidth - count.measuredWidth) / 2
        val countRight = countLeft + count.measuredWidth
        count.layout(countLeft, countTop, countRight, countBottom)

        // 头部背景
        titleBackground.layout(0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight)
        // 列表
        content.layout(0, switch.bottom, 0 + content.measuredWidth, switch.bottom + content.measuredHeight)

        // The overlay shares the list's top edge. Its height comes from WRAP_CONTENT, so it may
        // end before the list does or run past it.
        animation_2.layout(0, switch.bottom, 0 + animation_2.measuredWidth, switch.bottom + animation_2.measuredHeight)

        // 底部功能
        function.layout(0, measuredHeight - function.measuredHeight, 0 + function.measuredWidth, measuredHeight)
    }
}
