/*
 * Lays out an export panel: a white title bar on top, a horizontal RecyclerView below it, and two
 * icon-over-label buttons near the bottom corners. init creates the lazy children by adding them.
 * onMeasure gives the title and list fixed heights before measuring all children. onLayout then
 * places each child by hand from those measured sizes.
 */
package com.welvalor.wrongbook.camera.paper.export

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The label sits at the bottom with a 108dp-square icon above it; onLayout uses this button's
     * measured height to align both buttons.
     */
    val computer
            by lazy {
                AppCompatTextView(context).apply {
                    text = "发送电脑"
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
                    setTextColor(Color.BLACK)
                    setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
                    ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_print_computer, null)?.let {
                        compoundDrawablePadding = getDp(10)
                        // setCompoundDrawables draws with the drawable's current bounds, so they
                        // must be set here or the icon would have empty bounds.
                        it.setBounds(0, getDp(0), getDp(108), getDp(108))
                        setCompoundDrawables(null, it, null, null)
                    }
                }
            }
    val print
            by lazy {
                AppCompatTextView(context).apply {
                    text = "直接打印"
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
                    setTextColor(Color.BLACK)
                    setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
                    ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_print, null)?.let {
                        compoundDrawablePadding = getDp(10)
                        it.setBounds(0, getDp(0), getDp(108), getDp(108))
                        setCompoundDrawables(null, it, null, null)
                    }
                }
            }
    val content
            by lazy {
                RecyclerView(context).apply {
                    layoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    overScrollMode = View.OVER_SCROLL_NEVER
                    clipToPadding = false
                    // With clipToPadding off, the 48dp right padding lets the last item scroll
                    // fully into view while items still draw across the padded strip.
                    setPadding(0, 0, getDp(48), 0)
                }
            }
    val title
            by lazy {
                AppCompatTextView(context).setTitle("").apply {
                    gravity = Gravity.CENTER
                    setBackgroundColor(Color.WHITE)
                }
            }

    init {
        setBackgroundColor(0xfff0f0f0.toInt())
        addView(title)
        addView(content)
        addView(computer)
        addView(print)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The params are set on every measure pass so that measureChildren below sizes the title
        // and list to the full width and these fixed heights.
        title.setLayoutParams(measuredWidth, getDp(88))
        content.setLayoutParams(measuredWidth, getDp(396))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.let {
            val top = 0
            val bottom = top + it.measuredHeight
            // Centres the title; with its width equal to the container's, left works out to 0,
            // e.g. (1080 - 1080) / 2.
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        content.let {
            // title.bottom is valid here only because the title was laid out just above; the list
            // starts 46dp under it.
            val top = title.bottom + getDp(46)
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        computer.let {
            // The bottom edge sits 12dp above the container's bottom, and the left edge is inset
            // 120dp.
            val bottom = measuredHeight - getDp(12)
            val top = bottom - it.measuredHeight
            val left = getDp(120)
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        print.let {
            val bottom = measuredHeight - getDp(12)
            // Shares the top edge of the computer button
            val top = bottom - computer.measuredHeight
            // Mirrors the computer button: inset 120dp from the right edge and extending leftward
            // by its own measured width.
            val right = measuredWidth - getDp(120)
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
