/*
 * Builds a sort screen as a hand-placed ViewGroup with a status bar strip and a centred title row,
 * with back on the left and save on the right. A header background sits behind both, a two-column
 * grid list fills the space beneath, and a bottom export button floats over the list. onMeasure
 * first measures every child, then re-measures titleBackground and content with sizes derived from
 * the status bar and title heights, so those two steps must come after measureChildren. onLayout
 * then places each child from measured sizes alone and ignores its l, t, r, b arguments.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView3
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SortActivity2Container(context: Context,attrs:AttributeSet? = null):ViewGroup(context,attrs) {

    /**
     * No size is set here; whatever height it measures to pushes the title row, header background
     * and list down by that amount.
     */
    val statusBar:View by lazy {
        View(context)
    }

    val title:TextView by lazy {
        AppCompatTextView(context).setTitle("长按拖动排序")
    }

    val back:AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp,8.dp,16.dp,8.dp)
        }
    }

    val save:AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0XFF055FFD.toInt())
            val padding = 10.dp
            setPadding(padding,padding,padding,padding)
            text = "保存"
        }
    }

    /**
     * Added first in init, so it draws beneath the status bar, back, save and title that sit over
     * it.
     */
    private val titleBackground:View by lazy {
        View(context).apply {
            setBackgroundColor(-0x1)
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context,2)
            overScrollMode = View.OVER_SCROLL_NEVER
            // With clipToPadding off, the 180.dp bottom padding lets the last grid rows scroll up
            // past the export button, which covers the bottom 64.dp + 88.dp = 152.dp of the
            // container.
            clipToPadding = false
            val animator = itemAnimator
            setPadding(0, 0, 0, 180.dp)
        }
    }
    val export: BorderTextView3 by lazy {
        BorderTextView3(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0x1)
            backgroundPaint.color = 0XFF055FFD.toInt()
            backgroundBorderPaint.color = 0XFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 4f.dp
            setBorder(2f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(0XFFF0F0F0.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(save)
        addView(title)
        addView(content)
        addView(export)
    }

    /**
     * super.onMeasure fixes this container's own measuredWidth and measuredHeight from the specs,
     * and the header and list sizes below depend on them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are assigned before measureChildren so back and export are measured with
        // them.
        back.setLayoutParams(48.dp,46.dp)
        export.setLayoutParams(580.dp,88.dp)

        measureChildren(widthMeasureSpec,heightMeasureSpec)

        // Header height is status bar + title + 24.dp above and below the title; with a 60 px
        // status bar, a 40 px title and 24.dp as 24 px that gives 148 px. It relies on heights
        // that measureChildren has just produced.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )

        // List height is the container height minus that same header height, so a 1000 px
        // container with the 148 px header gives the list 852 px, ending at the bottom edge; its
        // width is fixed at 696.dp.
        measureChild(
            content.setLayoutParams((702 - 6).dp,measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //状态栏
        statusBar.layout(
            0,
            0,
            measuredWidth,
            statusBar.measuredHeight
        )
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(
            left,
            top,
            right,
            bottom
        )

        // Back is centred vertically on the title; with a 40 px title and a 46 px back the offset
        // is -3, so back extends 3 px above the title's top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(
            left,
            top,
            right,
            bottom
        )

        top = title.top + (title.measuredHeight - save.measuredHeight) / 2
        bottom = top + save.measuredHeight
        // Save is right-aligned 28.dp in from the container's right edge and centred on the title
        // the same way as back.
        right = measuredWidth - 28.dp
        left = right - save.measuredWidth
        save.layout(
            left,
            top,
            right,
            bottom
        )

        //title背景
        left = 0
        // The header background starts at the top-left corner and covers the status bar plus the
        // title row with its 24.dp margins.
        top = 0
        right = left + titleBackground.measuredWidth
        bottom = top + titleBackground.measuredHeight
        titleBackground.layout(
            left,
            top,
            right,
            bottom
        )

        //内容列表
        top = title.bottom + 24.dp
        // title.bottom + 24.dp equals the header height computed in onMeasure, so the list starts
        // where the header ends.
        bottom = top + content.measuredHeight
        left = (measuredWidth - content.measuredWidth) / 2
        right = left + content.measuredWidth
        content.layout(
            left,
            top,
            right,
            bottom
        )

        //底部保存按钮
        bottom = measuredHeight - 64.dp
        // Export ends 64.dp above the container bottom and is centred horizontally; being added
        // last in init, it draws over the list's lower part.
        top = bottom - export.measuredHeight
        left = (measuredWidth - export.measuredWidth) / 2
        right = left + export.measuredWidth
        export.layout(
            left,
            top,
            right,
            bottom
        )
    }
}
