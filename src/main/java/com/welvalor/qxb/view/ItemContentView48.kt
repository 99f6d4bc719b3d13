/*
 * Lays out a fixed-height row in two chains. The circle and then the description run left to right
 * from the start edge, while the arrow, the 题 unit and the count run right to left from the end
 * edge, and every child is centered vertically. Each step reuses the previous child's edge held in
 * l or r, so the order of the layout calls defines the chain.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView48(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val circle by lazy {
        CircleView(context)
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x1000000)
        }
    }
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0xd6932a)
        }
    }
    private val countDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x99999a)
            setText("题")
        }
    }
    private val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_home_arrow)
        }
    }

    init {
        addView(circle)
        addView(des)
        addView(count)
        addView(countDes)
        addView(arrow)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 52 dp. The width is the spec size under EXACTLY or AT_MOST and
        // suggestedMinimumWidth when unspecified, so the children never change this view's size.
        setMeasuredDimension(
            ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(52)
        )
        // The fixed sizes of circle and arrow must be in place before measureChildren reads the
        // layout params. The text children keep the params they were added with.
        circle.setLayoutParams(getDp(20), getDp(20))
        arrow.setLayoutParams(getDp(10), getDp(18))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var r = r
        var b = b
        // Each child is centered as (row height − child height) / 2, so a child taller than 52 dp
        // gets a negative top.
        var t = (measuredHeight - circle.measuredHeight) / 2
        b = t + circle.measuredHeight
        var l = getDp(38)
        r = l + circle.measuredWidth
        circle.layout(l, t, r, b)

        // 描述
        t = (measuredHeight - des.measuredHeight) / 2
        b = t + des.measuredHeight
        // r still holds the circle's right edge, so des starts 14 dp after the circle.
        l = r + getDp(14)
        r = l + des.measuredWidth
        des.layout(l, t, r, b)

        // 箭头
        t = (measuredHeight - arrow.measuredHeight) / 2
        b = t + arrow.measuredHeight
        // With its 10 dp width, the arrow spans from measuredWidth − 42 dp to measuredWidth − 32
        // dp. Its left edge, left in l, becomes the anchor for the unit label.
        r = measuredWidth - getDp(32)
        l = r - arrow.measuredWidth
        arrow.layout(l, t, r, b)

        // 单位“题”
        t = (measuredHeight - countDes.measuredHeight) / 2
        b = t + countDes.measuredHeight
        // The unit label ends 16 dp left of the arrow. Its own left edge then anchors count, which
        // ends 24 dp further left.
        r = l - getDp(16)
        l = r - countDes.measuredWidth
        countDes.layout(l, t, r, b)

        // 题数量
        t = (measuredHeight - count.measuredHeight) / 2
        b = t + count.measuredHeight
        r = l - getDp(24)
        l = r - count.measuredWidth
        count.layout(l, t, r, b)
    }


}
