/*
 * Builds a full-screen page in code, top to bottom: a status bar strip, a title row with a back
 * arrow and right-hand text actions, a row of four filter selectors, a pull-to-refresh list with
 * an empty view over it, and a bottom action area. Every child is created lazily and added once in
 * init, so the addView order fixes which views draw over others. onMeasure gives the fixed
 * children their sizes, measures all of them, then works out the list's height from the rest and
 * measures it again. onLayout stacks everything downward from the status bar. The reviewMode flag
 * and tvCancel's visibility each change the arrangement: reviewMode drops the filter row and
 * narrows the gap above the list, and a visible tvCancel marks a selection mode with a
 * right-aligned button and a select-all control.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView12
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class WrongProblemActivityContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle()
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * Laid out at exactly the same spot as tvCancel, which starts GONE, so the visibility each one
     * is given decides which of the two shows in the title row.
     */
    val tvMore by lazy {
        AppCompatTextView(context).apply {
            text = "更多"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * Its visibility is the switch that onMeasure and onLayout read for selection mode. A change
     * to or from GONE requests a new layout, so the button width and the bottom row follow it.
     */
    val tvCancel by lazy {
        AppCompatTextView(context).apply {
            text = "取消"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            visibility = GONE
        }
    }
    val tvGenerateTime by lazy {
        ItemSelectView12(context).apply {
            name.text = "生成时间"
        }
    }
    val mastery by lazy {
        ItemSelectView12(context).apply {
            name.text = "掌握程度"
        }
    }
    val source by lazy {
        ItemSelectView12(context).apply {
            name.text = "错题来源"
        }
    }
    val isvMoreFilter by lazy {
        ItemSelectView12(context).apply {
            name.text = "更多筛选"
            arrow.visibility = INVISIBLE
        }
    }
    /**
     * With clipToPadding off, items still draw inside the 50.dp bottom padding, so the last row
     * can scroll up by that much past the list's bottom edge.
     */
    val recyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 12.dp, 0, 50.dp)
            setBackgroundColor(0xFFEFEFEF.toInt())
        }
    }
    /**
     * Creating this also creates recyclerView and makes it the child. This container sizes and
     * places refresh, not the list itself.
     */
    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            addView(recyclerView)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }

    /**
     * INVISIBLE rather than GONE, so it is still measured and laid out and can be shown without a
     * new layout pass.
     */
    val empty by lazy {
        EmptyView(context).apply {
            des.text = "暂无错题"
            visibility = INVISIBLE
        }
    }

    /**
     * A 12.dp strip placed over the top edge of the list. It was added after refresh, so it draws
     * above it. In reviewMode its height is also taken off the list's height.
     */
    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0)
        }
    }
    val labelIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_home_print_label)
        }
    }
    val labelDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF999999.toInt())
            text = "打标签"
        }
    }
    val deleteIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_home_print_delete)
        }
    }
    val tvDelete by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF999999.toInt())
            text = "删除"
        }
    }
    val tvSelectAll by lazy {
        AppCompatTextView(context).apply {
            // setCompoundDrawables uses the drawable's current bounds, which is why a 32.dp square
            // is set first. If the drawable fails to load, the text shows without it.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_radio_button, null)
            if (drawable != null) {
                compoundDrawablePadding = 16.dp
                drawable.setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(drawable, null, null, null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "全选"
            // Shown only in select mode, with tvCancel.
            visibility = GONE
        }
    }
    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF0360FD.toInt()
            setRadii(10f.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "选择错题并组卷"
        }
    }

    /**
     * The add order is the drawing order. Later views draw over earlier ones where they overlap,
     * as empty and line2 do over refresh.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(tvGenerateTime)
        addView(mastery)
        addView(source)
        addView(isvMoreFilter)
        addView(refresh)
        addView(empty)
        addView(line2)
        addView(labelIcon)
        addView(labelDes)
        addView(deleteIcon)
        addView(tvDelete)
        addView(tvSelectAll)
        addView(button)
        addView(tvMore)
        addView(tvCancel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        labelIcon.setLayoutParams(44.dp, 44.dp)
        deleteIcon.setLayoutParams(44.dp, 44.dp)
        // In selection mode the button is 452.dp wide to leave room for tvSelectAll on its left.
        // Otherwise it is 580.dp wide and centred, with the tag and delete icons in the margins on
        // either side.
        if (tvCancel.visibility == VISIBLE) {
            button.setLayoutParams(452.dp, 88.dp)
        } else {
            button.setLayoutParams(580.dp, 88.dp)
        }
        // This must run before the list height below, which reads the measured heights of
        // statusBar, title, button and line2. It measures refresh once with its old params, and
        // measureChild then measures it again with the new ones. Without reviewMode the height is
        // H minus status bar, title and button, minus 136.dp (14+14+84+24). That puts the list's
        // bottom at H minus button minus 28.dp, which is 14.dp above the button's top.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The refresh area takes the height left between the title area and the bottom button
        refresh.setLayoutParams(
            measuredWidth,
            if (reviewMode) measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp - 24.dp else measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - 14.dp - 14.dp - 84.dp - 24.dp,
        )
        measureChild(
            refresh,
            widthMeasureSpec,
            heightMeasureSpec,
        )
    }

    /**
     * Views are placed in an order where each one reads bounds already set: title reads
     * statusBar.bottom, back and the right-hand actions read title.top, and the rest read
     * refresh.top. Moving a call ahead of the view it reads would use stale bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(
            0,
            0,
            measuredWidth,
            statusBar.measuredHeight,
        )
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight,
        )
        // Sits 38.dp from the left edge and is vertically centred on the title's height.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight,
        )
        tvMore.layout(
            measuredWidth - 28.dp - tvMore.measuredWidth,
            title.top + (title.measuredHeight - tvMore.measuredHeight) / 2,
            measuredWidth - 28.dp,
            title.top + (title.measuredHeight - tvMore.measuredHeight) / 2 + tvMore.measuredHeight,
        )
        tvCancel.layout(
            measuredWidth - 28.dp - tvCancel.measuredWidth,
            title.top + (title.measuredHeight - tvCancel.measuredHeight) / 2,
            measuredWidth - 28.dp,
            title.top + (title.measuredHeight - tvCancel.measuredHeight) / 2 + tvCancel.measuredHeight,
        )
        // The list starts 84.dp below the title to make room for the filter row, or 24.dp below it
        // in reviewMode. These gaps match the ones subtracted in onMeasure.
        refresh.layout(
            0,
            if (reviewMode) title.bottom + 24.dp else title.bottom + 84.dp,
            0 + refresh.measuredWidth,
            (if (reviewMode) title.bottom + 24.dp else title.bottom + 84.dp) + refresh.measuredHeight,
        )
        // The four selectors are chained left to right from 12.dp, each starting where the
        // previous one ends. All of them use tvGenerateTime's height and are centred in the gap
        // above the list. If tvGenerateTime is 40.dp tall, their top is title.bottom + (84 − 40) /
        // 2 = title.bottom + 22.dp. In reviewMode they are not positioned here at all.
        if (!reviewMode) {
            tvGenerateTime.layout(
                12.dp,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2,
                12.dp + tvGenerateTime.measuredWidth,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2 + tvGenerateTime.measuredHeight,
            )
            mastery.layout(
                12.dp + tvGenerateTime.measuredWidth,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2,
                12.dp + tvGenerateTime.measuredWidth + mastery.measuredWidth,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2 + tvGenerateTime.measuredHeight,
            )
            source.layout(
                12.dp + tvGenerateTime.measuredWidth + mastery.measuredWidth,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2,
                12.dp + tvGenerateTime.measuredWidth + mastery.measuredWidth + source.measuredWidth,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2 + tvGenerateTime.measuredHeight,
            )
            isvMoreFilter.layout(
                12.dp + tvGenerateTime.measuredWidth + mastery.measuredWidth + source.measuredWidth,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2,
                12.dp + tvGenerateTime.measuredWidth + mastery.measuredWidth + source.measuredWidth + isvMoreFilter.measuredWidth,
                title.bottom + (refresh.top - title.bottom - tvGenerateTime.measuredHeight) / 2 + tvGenerateTime.measuredHeight,
            )
        }
        // Empty was added after refresh, so it draws over the list. It sits 44dp below the list's
        // top edge.
        empty.layout(
            0,
            refresh.top + 44.dp,
            0 + empty.measuredWidth,
            refresh.top + 44.dp + empty.measuredHeight,
        )
        // Covers the top 12.dp of the list. empty starts 44.dp lower, so the two do not overlap.
        line2.layout(
            0,
            refresh.top,
            0 + line2.measuredWidth,
            refresh.top + line2.measuredHeight,
        )
        // tvSelectAll shows only in this branch, vertically centred against the button and 26dp
        // from the left.
        if (tvCancel.visibility == VISIBLE) {
            // Right-aligned 36.dp from the edge and 14.dp above the bottom. That 14.dp matches the
            // margin subtracted when measuring the list.
            button.layout(
                measuredWidth - 36.dp - button.measuredWidth,
                measuredHeight - 14.dp - button.measuredHeight,
                measuredWidth - 36.dp,
                measuredHeight - 14.dp,
            )
            tvSelectAll.layout(
                26.dp,
                button.top + (button.measuredHeight - tvSelectAll.measuredHeight) / 2,
                26.dp + tvSelectAll.measuredWidth,
                button.top + (button.measuredHeight - tvSelectAll.measuredHeight) / 2 + tvSelectAll.measuredHeight,
            )
        } else {
            // Centred horizontally. The side margins left over are where the tag and delete pairs
            // go.
            button.layout(
                (measuredWidth - button.measuredWidth) / 2,
                measuredHeight - 14.dp - button.measuredHeight,
                (measuredWidth - button.measuredWidth) / 2 + button.measuredWidth,
                measuredHeight - 14.dp,
            )
            // 打标签 and 删除 sit in the margins left and right of the button, each icon over its
            // caption, the pair centred on the button's height.
            val iconTop = button.top + (button.measuredHeight - labelIcon.measuredHeight - labelDes.measuredHeight) / 2
            // This centres the icon in the margin left of the button. For a width of 750 and a 580
            // button, button.left is 85 and the icon starts at (85 − 44) / 2 = 20.
            val labelLeft = (button.left - labelIcon.measuredWidth) / 2
            labelIcon.layout(labelLeft, iconTop, labelLeft + labelIcon.measuredWidth, iconTop + labelIcon.measuredHeight)
            val labelDesLeft = labelIcon.left + (labelIcon.measuredWidth - labelDes.measuredWidth) / 2
            labelDes.layout(labelDesLeft, labelIcon.bottom, labelDesLeft + labelDes.measuredWidth, labelIcon.bottom + labelDes.measuredHeight)
            // This mirrors the left side: the icon is centred in the margin right of the button.
            // Its bottom reuses labelIcon.bottom, which is correct because both icons are 44.dp
            // tall and start at iconTop.
            val deleteLeft = button.right + (measuredWidth - button.right - deleteIcon.measuredWidth) / 2
            deleteIcon.layout(deleteLeft, iconTop, deleteLeft + deleteIcon.measuredWidth, labelIcon.bottom)
            val deleteDesLeft = deleteIcon.left + (deleteIcon.measuredWidth - tvDelete.measuredWidth) / 2
            tvDelete.layout(deleteDesLeft, deleteIcon.bottom, deleteDesLeft + tvDelete.measuredWidth, deleteIcon.bottom + tvDelete.measuredHeight)
        }
    }
}
