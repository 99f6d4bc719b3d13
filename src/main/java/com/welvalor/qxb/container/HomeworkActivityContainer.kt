/*
 * A ViewGroup that stacks a white header (status bar area, a centred title and controls on either
 * side), a switch row, a paging content area with an overlay image, and a bottom function panel.
 * Children are created lazily, and the order in which init adds them sets the drawing order.
 * onMeasure measures every child once, then re-measures the header background and the pager using
 * heights from that first pass. onLayout then places each child from those measured sizes.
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
import com.welvalor.qxb.view.FunctionView7
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.SwitchView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class HomeworkActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(Color.BLACK)
            text = ""
        }
    }
    val back by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "重拍"
        }
    }
    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.parseColor("#FF0360FD"))
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "保存"
            // INVISIBLE rather than GONE, so save keeps its measured size and its slot beside the
            // title.
            visibility = View.INVISIBLE
        }
    }
    val angnsm by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_angnsm)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    val switch by lazy {
        SwitchView(context).apply {
            write.text = "去背景"
        }
    }
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
        }
    }
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val content by lazy {
        ViewPager2(context).apply {
            // Child 0 of a ViewPager2 is its internal RecyclerView, so overscroll effects are
            // turned off on the view that actually scrolls.
            val r = getChildAt(0)
            if (r is RecyclerView) {
                r.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }
    val function by lazy { FunctionView7(context) }
    val animation by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_animation)
            // Starts fully transparent, so it adds nothing visible over the pager until its alpha
            // is raised.
            alpha = 0f
        }
    }

    /**
     * Later views draw above earlier ones: titleBackground sits behind the header row, and
     * function and angnsm draw above content and animation.
     */
    init {
        setBackgroundColor(Color.parseColor("#FFF0F0F0"))
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(save)
        addView(switch)
        addView(title)
        addView(count)
        addView(content)
        addView(animation)
        addView(function)
        addView(angnsm)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets measuredWidth and measuredHeight, which the sizes below are derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These params must be set before measureChildren so the animation spans the full width.
        animation.setLayoutParams(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        angnsm.setLayoutParams(178.dp, 56.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The background covers the status bar and the title with 24dp above and below it, so it
        // can only be sized after the first measuring pass.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
        // Content height is what remains after the header, the 2dp gap, the switch row and the
        // function panel. For example, 2000 - 60 - 80 - 300 - 100 - 2 - 24 - 24 gives 1410 at 1px
        // per dp, so the pager ends exactly where function begins.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - switch.measuredHeight - 2.dp - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var top = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            top,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            top + title.measuredHeight
        )
        // Each side control is vertically centred on the title row. For example, a title 80 high
        // and a back view 60 high gives an offset of 10 from title.top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(
            38.dp,
            top,
            38.dp + back.measuredWidth,
            top + back.measuredHeight
        )
        top = title.top + (title.measuredHeight - save.measuredHeight) / 2
        // save and angnsm use the same right-aligned slot, 38dp in from the edge, so they overlap.
        save.layout(
            measuredWidth - 38.dp - save.measuredWidth,
            top,
            measuredWidth - 38.dp,
            top + save.measuredHeight
        )
        top = title.top + (title.measuredHeight - angnsm.measuredHeight) / 2
        angnsm.layout(
            measuredWidth - 38.dp - angnsm.measuredWidth,
            top,
            measuredWidth - 38.dp,
            top + angnsm.measuredHeight
        )
        top = title.top + (title.measuredHeight - count.measuredHeight) / 2
        // count is centred on the same row and column as title, so the two overlap.
        count.layout(
            (measuredWidth - count.measuredWidth) / 2,
            top,
            (measuredWidth - count.measuredWidth) / 2 + count.measuredWidth,
            top + count.measuredHeight
        )
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        top = titleBackground.bottom + 2.dp
        switch.layout(0, top, switch.measuredWidth, top + switch.measuredHeight)
        top = switch.bottom
        content.layout(0, top, content.measuredWidth, top + content.measuredHeight)
        // animation starts at the same top as content, so it overlays the top of the pager instead
        // of sitting below it.
        top = switch.bottom
        animation.layout(0, top, animation.measuredWidth, top + animation.measuredHeight)
        // Pinned to the bottom edge regardless of the content height above.
        function.layout(0, measuredHeight - function.measuredHeight, function.measuredWidth, measuredHeight)
    }
}
