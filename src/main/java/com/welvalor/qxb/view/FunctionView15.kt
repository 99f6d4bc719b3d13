/*
 * A fixed-size bottom toolbar that builds six text buttons, each with an icon above its label,
 * lazily, and adds all of them in init. It ignores the parent's size limits and lays every child
 * out so their bottoms line up on one shared line, at fixed horizontal centers. The left and right
 * slots mirror each other around the middle button. The rightmost slot is shared: it shows tvNext
 * while tvNext is VISIBLE and jj otherwise, so callers switch between them by changing visibility.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp

class FunctionView15(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    // 上一题
    val tvPre by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // The dp result is passed with COMPLEX_UNIT_PX, so the size is not scaled a second
            // time as sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(
                ResourcesCompat.getColorStateList(
                    resources, R.color.ic_main_recommend_dt_text_selector, null
                )
            )
            // setCompoundDrawables draws a drawable at the bounds it already has, which is why
            // setBounds runs first. If the drawable lookup returns null, the view gets no icon and
            // keeps its default drawable padding.
            ResourcesCompat.getDrawable(
                resources, R.drawable.selector_arrow_back_gray1_gray2, null
            )?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0, 28.dp, 24.dp)
                setCompoundDrawables(null, it, null, null)
            }
            text = "上一题"
            10.dp.let { setPadding(it, it, it, it) }
            // Starting selected makes the color state list and any selector-based icon use their
            // selected entries.
            isSelected = true
        }
    }

    // 收藏
    val sc by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources, R.drawable.selector_star_gray_gold, null
            )?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 38.dp, 38.dp)
                setCompoundDrawables(null, it, null, null)
            }
            text = "收藏"
            10.dp.let { setPadding(it, it, it, it) }
        }
    }

    // 答题卡
    val dtk by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_main_recommend_dt_dtk, null
            )?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 86.dp, 86.dp)
                setCompoundDrawables(null, it, null, null)
            }
            text = "答题卡"
            // Unlike the other buttons it has no top padding, which leaves room for its much
            // taller 86.dp icon inside the fixed 140.dp height.
            setPadding(10.dp, 0, 10.dp, 10.dp)
        }
    }

    // 答案
    val tvAnswer by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(
                ResourcesCompat.getColorStateList(
                    resources, R.color.ic_main_recommend_dt_text_selector, null
                )
            )
            ResourcesCompat.getDrawable(
                resources, R.drawable.selector_ic_main_recommend_dt_da, null
            )?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 38.dp, 38.dp)
                setCompoundDrawables(null, it, null, null)
            }
            text = "答案"
            10.dp.let { setPadding(it, it, it, it) }
        }
    }

    // 交卷
    val jj by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_main_recommend_dt_jj, null
            )?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 38.dp, 38.dp)
                setCompoundDrawables(null, it, null, null)
            }
            text = "交卷"
            10.dp.let { setPadding(it, it, it, it) }
            // It starts GONE, so measureChildren skips it and onLayout places tvNext in the shared
            // right slot until visibility changes.
            visibility = GONE
        }
    }

    // 下一题
    val tvNext by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_main_recommend_dt_xyt, null
            )?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0, 28.dp, 24.dp)
                setCompoundDrawables(null, it, null, null)
            }
            text = "下一题"
            10.dp.let { setPadding(it, it, it, it) }
            visibility = VISIBLE
        }
    }

    /**
     * Touching each lazy property here creates it. The add order is also the draw order, so dtk
     * draws first and sits beneath any neighbour it overlaps.
     */
    init {
        addView(dtk)
        addView(tvPre)
        addView(sc)
        addView(tvAnswer)
        addView(jj)
        addView(tvNext)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs never change the bar's own size. They are only passed on to the
        // children, and measureChildren skips children that are GONE.
        setMeasuredDimension(720.dp, 140.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        // h is the shared bottom edge, 6.dp above the bar's bottom. Each child's top is h minus
        // its own height, so buttons of different heights stay bottom-aligned.
        val h = measuredHeight - 6.dp
        tvPre.apply {
            // The button is centered at 84.dp. For example, a 60.dp-wide child gets l = 54.dp and
            // r = 114.dp.
            val l = 84.dp - measuredWidth / 2
            val r = l + measuredWidth
            val t = h - measuredHeight
            layout(l, t, r, h)
        }
        sc.apply {
            val l = 200.dp - measuredWidth / 2
            val r = l + measuredWidth
            val t = h - measuredHeight
            layout(l, t, r, h)
        }
        dtk.apply {
            // The button is centered in the bar: a 106.dp-wide child in the 720.dp bar gets l =
            // 307.dp.
            val l = (this@FunctionView15.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            val t = h - measuredHeight
            layout(l, t, r, h)
        }
        tvAnswer.apply {
            // The button is centered 200.dp from the right edge, mirroring sc's 200.dp from the
            // left.
            val l = this@FunctionView15.measuredWidth - 200.dp - measuredWidth / 2
            val r = l + measuredWidth
            val t = h - measuredHeight
            layout(l, t, r, h)
        }
        // Only one of the two buttons is positioned in each pass. The other keeps whatever bounds
        // it had before.
        if (tvNext.visibility == VISIBLE) {
            tvNext.apply {
                val l = this@FunctionView15.measuredWidth - 84.dp - measuredWidth / 2
                val r = l + measuredWidth
                val t = h - measuredHeight
                layout(l, t, r, h)
            }
        } else {
            jj.apply {
                // jj takes the same slot as tvNext, centered 84.dp from the right edge.
                val l = this@FunctionView15.measuredWidth - 84.dp - measuredWidth / 2
                val r = l + measuredWidth
                val t = h - measuredHeight
                layout(l, t, r, h)
            }
        }
    }
}
