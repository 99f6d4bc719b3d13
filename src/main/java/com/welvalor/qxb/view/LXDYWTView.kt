/*
 * Shows one background image with eleven blank Views placed at fixed rectangles over it, inside a
 * view whose height is always 1634.getDp. All children are created lazily but are forced into
 * existence by init. The order of the addView calls sets the drawing order, so the background sits
 * under the blank views. onMeasure measures the children, and onLayout then ignores their sizes
 * for every child except background_2. Four views share one row, p1 to p6 stack as touching
 * full-width bands from 410 to 1040, and p7 is a separate 208-tall band starting at 1066.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class LXDYWTView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * This is the only child whose bounds come from its own measurement. Every other child is
     * placed at hard-coded coordinates.
     */
    val background_2 by lazy {
        MyImageView(context).apply { setImageResource(R.drawable.bg_main_mine_cjwt_lxdywt) }
    }
    val cjwt by lazy {
        View(context)
    }
    val lxdywt by lazy {
        View(context)
    }

    val gnjs by lazy {
        View(context)
    }

    val gmwt by lazy {
        View(context)
    }

    val p1 by lazy {
        View(context)
    }

    val p2 by lazy {
        View(context)
    }

    val p3 by lazy {
        View(context)
    }

    val p4 by lazy {
        View(context)
    }

    val p5 by lazy {
        View(context)
    }

    val p6 by lazy {
        View(context)
    }

    val p7 by lazy {
        View(context)
    }

    init {
        addView(background_2)
        addView(cjwt)
        addView(lxdywt)
        addView(gnjs)
        addView(gmwt)
        addView(p1)
        addView(p2)
        addView(p3)
        addView(p4)
        addView(p5)
        addView(p6)
        addView(p7)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec entirely. The width is the spec size for EXACTLY
        // and AT_MOST, and suggestedMinimumWidth when the spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 1634.getDp)
        // This runs before measureChildren so that background_2 is measured with these values
        // instead of the default parameters that addView assigned.
        background_2.setLayoutParams(720.getDp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0 + background_2.measuredHeight
        var right = 0 + background_2.measuredWidth
        background_2.layout(0, 0, right, top)
        // This is the shared row for cjwt, lxdywt, gnjs and gmwt, from 368 to 404. Each view gets
        // its own left and right, and the gaps between them are left uncovered.
        top = 368.getDp
        var bottom = 404.getDp
        var left = 32.getDp
        right = 150.getDp
        cjwt.layout(left, top, right, bottom)
        left = 190.getDp
        right = 366.getDp
        lxdywt.layout(left, top, right, bottom)
        left = 404.getDp
        right = 524.getDp
        gnjs.layout(left, top, right, bottom)
        left = 562.getDp
        right = 678.getDp
        gmwt.layout(left, top, right, bottom)
        // The bands span the view's own measured width, not the background's width, so they differ
        // when the parent gives a width other than 720.getDp.
        right = measuredWidth
        top = 410.getDp
        bottom = 510.getDp
        p1.layout(0, top, right, bottom)
        top = 510.getDp
        bottom = 610.getDp
        p2.layout(0, top, right, bottom)
        top = 610.getDp
        bottom = 710.getDp
        p3.layout(0, top, right, bottom)
        top = 710.getDp
        bottom = 810.getDp
        p4.layout(0, top, right, bottom)
        top = 810.getDp
        bottom = 920.getDp
        p5.layout(0, top, right, bottom)
        top = 920.getDp
        bottom = 1040.getDp
        p6.layout(0, top, right, bottom)
        // This leaves the strip from 1040 to 1066 uncovered. p7 ends at 1066 + 208 = 1274, well
        // inside the 1634.getDp height.
        top = 1066.getDp
        bottom = top + 208.getDp
        p7.layout(0, top, right, bottom)
    }
}
