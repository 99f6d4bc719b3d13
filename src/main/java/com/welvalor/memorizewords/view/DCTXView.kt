/*
 * Lays out a white reminder-settings block in code: a label with a toggle image at its right, a
 * divider, a second label, and two narrow RecyclerView columns for hours and minutes, each
 * followed by a blue unit label. init adds all nine children. onMeasure gives the divider and both
 * lists fixed sizes, measures every child, and then fixes its own height. onLayout places the
 * upper rows top-down, then vertically centers the lists and unit labels in the space left below
 * the second label.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class DCTXView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    // 背单词提醒
    val bdctx: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xff666666.toInt())
            text = "背单词提醒"
        }
    }
    val switch: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_switch_gray_blue)
            val padding = getDp(10)
            // The padding of 10 on each side adds space around the image, so the measured size of
            // switch includes it.
            setPadding(padding, padding, padding, padding)
        }
    }
    val txsj: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xff666666.toInt())
            text = "提醒时间"
        }
    }
    val line: View by lazy { View(context).apply { setBackgroundColor(0xfff0f0f0.toInt()) } }
    val recyclerViewHour by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            // Top and bottom padding of 58 inside a 174-tall list leave a 58-tall middle strip.
            // With clipToPadding off, items still draw in the padded zones, and the first and last
            // items can scroll into that strip.
            setPadding(0, getDp(58), 0, getDp(58))
        }
    }
    val recyclerViewMinutes by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, getDp(58), 0, getDp(58))
        }
    }
    val xs: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xff1a7bff.toInt())
            text = "时"
        }
    }
    val fz: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xff1a7bff.toInt())
            text = "分"
        }
    }

    //=====================================================================================
    //Body
    init {
        setBackgroundColor(-1)
        addView(bdctx)
        addView(switch)
        addView(txsj)
        addView(line)

        addView(recyclerViewHour)
        addView(recyclerViewMinutes)
        addView(xs)
        addView(fz)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setLayoutParams(line, getDp(696), getDp(2))
        setLayoutParams(recyclerViewHour, getDp(80), getDp(174))
        setLayoutParams(recyclerViewMinutes, getDp(80), getDp(174))
        // Children are measured before the fixed height is set, so they receive the incoming specs
        // rather than the 374 height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(374))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var ct = getDp(28)
        bdctx.layout(getDp(38), ct, getDp(38) + bdctx.measuredWidth, ct + bdctx.measuredHeight)
        val rc = switch
        // Centers the switch on the label's row: with the label 40 tall and the switch 60 tall, ct
        // = 28 + (40 - 60) / 2 = 18, so a taller switch starts above the label.
        ct += (bdctx.measuredHeight - rc.measuredHeight) / 2
        rc.layout(measuredWidth - getDp(28) - rc.measuredWidth, ct, measuredWidth - getDp(28), ct + rc.measuredHeight)
        // Restarts from the label's bottom rather than the switch's, so a taller switch does not
        // push the divider down.
        ct = bdctx.bottom + getDp(28)
        line.layout(getDp(12), ct, getDp(12) + line.measuredWidth, ct + line.measuredHeight)
        ct = line.bottom + getDp(32)
        txsj.layout(getDp(38), ct, getDp(38) + txsj.measuredWidth, ct + txsj.measuredHeight)
        // Each column is centered in the band from txsj.bottom to the bottom edge: with height 374
        // and txsj.bottom at 160, top = 160 + (374 - 160 - 174) / 2 = 180.
        recyclerViewHour.layout(getDp(200), txsj.bottom + (measuredHeight - txsj.bottom - recyclerViewHour.measuredHeight) / 2, getDp(200) + recyclerViewHour.measuredWidth, txsj.bottom + (measuredHeight - txsj.bottom - recyclerViewHour.measuredHeight) / 2 + recyclerViewHour.measuredHeight)
        recyclerViewMinutes.layout(getDp(400), txsj.bottom + (measuredHeight - txsj.bottom - recyclerViewMinutes.measuredHeight) / 2, getDp(400) + recyclerViewMinutes.measuredWidth, txsj.bottom + (measuredHeight - txsj.bottom - recyclerViewMinutes.measuredHeight) / 2 + recyclerViewMinutes.measuredHeight)
        // The unit labels start at their column's right edge and use the same band-centering
        // formula with their own heights.
        xs.layout(recyclerViewHour.right, txsj.bottom + (measuredHeight - txsj.bottom - xs.measuredHeight) / 2, recyclerViewHour.right + xs.measuredWidth, txsj.bottom + (measuredHeight - txsj.bottom - xs.measuredHeight) / 2 + xs.measuredHeight)
        fz.layout(recyclerViewMinutes.right, txsj.bottom + (measuredHeight - txsj.bottom - fz.measuredHeight) / 2, recyclerViewMinutes.right + fz.measuredWidth, txsj.bottom + (measuredHeight - txsj.bottom - fz.measuredHeight) / 2 + fz.measuredHeight)
    }
}
