/*
 * Lays out a full-screen editing page: a white title band at the top, a full-width switch row
 * below it, a paging content area, an overlay image over that area, and a function bar pinned to
 * the bottom. All children are built lazily and then added once in init, so every one exists once
 * the container is constructed. onMeasure first measures every child, then sizes the title band
 * and the pager from the heights it just measured. onLayout stacks everything from the status bar
 * down and aligns the top-row controls to the title's row.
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
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class BookActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    val title: AppCompatTextView by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
        setTextColor(0xFF000000.toInt())
        text = ""
    } }
    val back: AppCompatTextView by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
        setTextColor(0xFF000000.toInt())
        10.dp.let { setPadding(it, it, it, it) }
        text = "重拍"
    } }
    val save: AppCompatTextView by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
        setTextColor(0xFF0360FD.toInt())
        10.dp.let { setPadding(it, it, it, it) }
        text = "保存"
        // Starts hidden; it shares the same right-aligned spot as angnsm, so the two overlap when
        // both are shown.
        visibility = INVISIBLE
    } }
    val angnsm: AppCompatImageView by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_camera_paper_preview_angnsm)
        10.dp.let { setPadding(it, it, it, it) }
    } }
    val switch: SwitchView by lazy { SwitchView(context).apply {
        write.text = "去背景"
    } }
    val count: AppCompatTextView by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
        setTextColor(0xFF000000.toInt())
    } }
    private val titleBackground: View by lazy { View(context).apply {
        setBackgroundColor(-1)
    } }
    val content: ViewPager2 by lazy { ViewPager2(context).apply {
        (getChildAt(0) as? RecyclerView)?.run {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    } }
    val function: FunctionView by lazy { FunctionView(context) }
    val animation: MyImageView by lazy { MyImageView(context).apply {
        setImageResource(R.drawable.ic_camera_paper_preview_animation)
        // Fully transparent at first, but it is still measured and laid out over the top of the
        // content.
        alpha = 0F
    } }

    /**
     * The order of addView sets the drawing order: titleBackground is drawn behind everything, and
     * angnsm is drawn on top.
     */
    init {
        setBackgroundColor(0xFFF0F0F0.toInt())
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        animation.setLayoutParams(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        angnsm.setLayoutParams(178.dp, 56.dp)
        // This must run before the two measureChild calls below, because their sizes read the
        // measured heights of statusBar, title, function and switch.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // setLayoutParams hands back the view it was given, and that view is then measured again.
        // The band's height covers the status bar, the title and 24dp above and below the title.
        measureChild(
                titleBackground.setLayoutParams(
                        measuredWidth,
                        statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
                ),
                widthMeasureSpec,
                heightMeasureSpec
        )
        // The height leaves room for everything above and below the pager, so it ends exactly
        // where function begins. For example, at 1dp = 1px with a height of 2000, statusBar 60,
        // title 50, function 300 and switch 100: 2000 − 60 − 50 − 300 − 100 − 2 − 48 = 1440.
        measureChild(
                content.setLayoutParams(
                        measuredWidth,
                        measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - switch.measuredHeight - 2.dp - 24.dp - 24.dp
                ),
                widthMeasureSpec,
                heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.let {
            val top = statusBar.bottom + 24.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        back.let {
            // Centres the control vertically on the title row. For example, a title 60 tall and a
            // control 40 tall gives top = title.top + 10.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 38.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        save.let {
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 38.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        angnsm.let {
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 38.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        // Centred on the same spot as the title, so any text in both will overlap.
        count.let {
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        titleBackground.layout(0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight)
        switch.let {
            // The switch row sits 2dp below the white band, which ends 24dp under the title.
            val top = titleBackground.bottom + 2.dp
            it.layout(0, top, 0 + it.measuredWidth, top + it.measuredHeight)
        }
        content.layout(0, switch.bottom, 0 + content.measuredWidth, switch.bottom + content.measuredHeight)
        // Shares content's top edge and draws above it, because it was added later.
        animation.layout(0, switch.bottom, 0 + animation.measuredWidth, switch.bottom + animation.measuredHeight)
        // Pinned to the bottom edge. Its top equals content's bottom because of the height worked
        // out in onMeasure.
        function.layout(0, measuredHeight - function.measuredHeight, 0 + function.measuredWidth, measuredHeight)
    }
}
