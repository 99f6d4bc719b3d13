/*
 * Builds a fixed-height white card from text labels, two divider views and a RecyclerView, all
 * created lazily and added once in init. onMeasure fixes the sizes of the dividers and the list
 * before measuring every child, then reports the parent's width with a fixed height. onLayout
 * places children in a set order: a top row, a top divider and a centred heading, then a bottom
 * row and the divider above it, and finally the list and four labels centred in the band between
 * heading and lower divider. Later positions read earlier children's bounds, so that order must
 * hold.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Defines no custom attributes; attrs is only passed on to ViewGroup.
 */
class SZSJView constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ViewGroup(context, attrs) {

    /**
     * Every text label below sets its size from getDp(30f) with COMPLEX_UNIT_PX, so that number is
     * used as pixels and not scaled again as sp.
     */
    val kssj by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.parseColor("#666666"))
            text = "开始时间"
        }
    }

    val jt by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            text = "今天"
        }
    }

    val mrxxrw by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.parseColor("#666666"))
            text = "每日学习任务"
        }
    }

    val yjwcsj by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.parseColor("#666666"))
            text = "预计完成时间"
        }
    }

    /**
     * No text is set here; callers fill it in, and because it is measured at wrap content its
     * width decides where it starts left of the right margin.
     */
    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
        }
    }

    /**
     * line and line2 have no content of their own; their size comes only from the params set in
     * onMeasure.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(Color.parseColor("#F0F0F0"))
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(Color.parseColor("#F0F0F0"))
        }
    }

    /**
     * clipToPadding false with 58-unit top and bottom padding lets items scroll through the padded
     * area instead of being cut at it, and OVER_SCROLL_NEVER removes the edge effect.
     */
    val recyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER

            clipToPadding = false
            setPadding(0, getDp(58), 0, getDp(58))
            layoutManager = LinearLayoutManager(context)
        }
    }

    val xc by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.parseColor("#1A7BFF"))
            text = "新词"
        }
    }

    val fx by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.parseColor("#1A7BFF"))
            text = "复习"
        }
    }

    val xy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.parseColor("#1A7BFF"))
            text = "需要"
        }
    }

    val xyt by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.parseColor("#1A7BFF"))
            text = "天"
        }
    }

    /**
     * Each lazy view is created on first access here; addView gives it ViewGroup's default
     * WRAP_CONTENT params, which the text labels keep.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(kssj)
        addView(jt)
        addView(mrxxrw)
        addView(yjwcsj)
        addView(date)
        addView(line)
        addView(line2)
        addView(recyclerView)
        addView(xc)
        addView(fx)
        addView(xy)
        addView(xyt)
    }

    /**
     * Height is always getDp(484) whatever heightMeasureSpec asks; width is the spec size, or
     * suggestedMinimumWidth when the spec is UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These params must be set before measureChildren so the three views are measured at these
        // fixed sizes; they are reassigned on every measure pass.
        line.setLayoutParams(getDp(696), getDp(2))
        line2.setLayoutParams(getDp(696), getDp(2))
        recyclerView.setLayoutParams(getDp(720), getDp(174))


        //测量子view的宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        //设置自己的宽高
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(484)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        var startY = getDp(28)
        var endY = startY + kssj.measuredHeight
        var startX = getDp(38)
        var endX = startX + kssj.measuredWidth
        kssj.layout(startX, startY, endX, endY)

        // jt is right-aligned 38 from the right edge and centred on kssj: with kssj 40 px high and
        // jt 36 px, startY = kssj.top + 2.
        startY = kssj.top + (kssj.measuredHeight - jt.measuredHeight) / 2
        endY = startY + jt.measuredHeight
        endX = measuredWidth - getDp(38)
        startX = endX - jt.measuredWidth
        jt.layout(startX, startY, endX, endY)

        startY = kssj.bottom + getDp(28)
        endY = startY + line.measuredHeight
        startX = getDp(12)
        endX = startX + line.measuredWidth
        line.layout(startX, startY, endX, endY)

        startY = line.bottom + getDp(32)
        endY = startY + mrxxrw.measuredHeight
        // Centred horizontally, 32 below the top divider.
        startX = (measuredWidth - mrxxrw.measuredWidth) / 2
        endX = startX + mrxxrw.measuredWidth
        mrxxrw.layout(startX, startY, endX, endY)

        // The bottom row is anchored upward from measuredHeight, so it depends on the fixed height
        // set in onMeasure.
        endY = measuredHeight - getDp(28)
        startY = endY - yjwcsj.measuredHeight
        startX = getDp(38)
        endX = startX + yjwcsj.measuredWidth
        yjwcsj.layout(startX, startY, endX, endY)

        startY = yjwcsj.top + (yjwcsj.measuredHeight - date.measuredHeight) / 2
        endY = startY + date.measuredHeight
        endX = measuredWidth - getDp(38)
        startX = endX - date.measuredWidth
        date.layout(startX, startY, endX, endY)

        // line2 sits 28 above yjwcsj, so yjwcsj must already be laid out.
        endY = yjwcsj.top - getDp(28)
        startY = endY - line2.measuredHeight
        startX = getDp(12)
        endX = startX + line2.measuredWidth
        line2.layout(startX, startY, endX, endY)

        // Centred in the band from mrxxrw.bottom to line2.top: a 200 px band and 174 px list give
        // startY = mrxxrw.bottom + 13; a list taller than the band gets a negative offset and
        // starts above mrxxrw.bottom. startX makes its right edge flush with the view's right
        // edge.
        startY = mrxxrw.bottom + (line2.top - mrxxrw.bottom - recyclerView.measuredHeight) / 2
        endY = startY + recyclerView.measuredHeight
        startX = measuredWidth - recyclerView.measuredWidth
        endX = startX + recyclerView.measuredWidth
        recyclerView.layout(startX, startY, endX, endY)

        startY =
            mrxxrw.bottom + (line2.top - mrxxrw.bottom - xc.measuredHeight) / 2
        endY = startY + xc.measuredHeight
        // xc, fx and xy use fixed left offsets and the same band centring as the list.
        startX = getDp(56)
        endX = startX + xc.measuredWidth
        xc.layout(startX, startY, endX, endY)

        startY =
            mrxxrw.bottom + (line2.top - mrxxrw.bottom - fx.measuredHeight) / 2
        endY = startY + fx.measuredHeight
        startX = getDp(286)
        endX = startX + fx.measuredWidth
        fx.layout(startX, startY, endX, endY)

        startY =
            mrxxrw.bottom + (line2.top - mrxxrw.bottom - xy.measuredHeight) / 2
        endY = startY + xy.measuredHeight
        startX = getDp(486)
        endX = startX + xy.measuredWidth
        xy.layout(startX, startY, endX, endY)

        startY =
            mrxxrw.bottom + (line2.top - mrxxrw.bottom - xyt.measuredHeight) / 2
        endY = startY + xyt.measuredHeight
        // Reuses endX left from xy, so xyt sits 94 past xy's right edge and shifts when xy's text
        // width changes.
        startX = endX + getDp(94)
        endX = startX + xyt.measuredWidth
        xyt.layout(startX, startY, endX, endY)
    }
}
