/*
 * Shows a fixed background image and lays plain, content-free Views over it at hard-coded dp
 * positions, so only their bounds matter. The height is always 1634dp whatever the parent offers,
 * and the width follows the spec. Four regions sit side by side in one strip, and seven full-width
 * rows stack beneath it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class CJWTView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    val backgroundImage by lazy {
        MyImageView(context).apply { setImageResource(R.drawable.bg_main_mine_cjwt_cjwt) }
    }
    val cjwt by lazy { View(context) }
    val lxdywt by lazy { View(context) }
    val gnjs by lazy { View(context) }
    val gmwt by lazy { View(context) }
    val p1 by lazy { View(context) }
    val p2 by lazy { View(context) }
    val p3 by lazy { View(context) }
    val p4 by lazy { View(context) }
    val p5 by lazy { View(context) }
    val p6 by lazy { View(context) }
    val p7 by lazy { View(context) }

    /**
     * Adding each view here forces every lazy property at construction. The image is added first,
     * so it is drawn beneath every later child.
     */
    init {
        addView(backgroundImage)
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
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(1634)
        )
        // The 720dp width gives the image an exact width spec in measureChildren, while its height
        // wraps content within the parent's height spec.
        backgroundImage.setLayoutParams(getDp(720), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only the image uses its measured size; every other rectangle is fixed in dp.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var bottom = 0
        var right = 0

        bottom += backgroundImage.measuredHeight
        right += backgroundImage.measuredWidth
        backgroundImage.layout(0, 0, right, bottom)

        // The strip runs from 368dp to 404dp for all four regions: left to right 32–150, 190–366,
        // 404–524 and 562–678dp, all within the image's 720dp width.
        var top = getDp(368)
        bottom = getDp(404)
        var left = getDp(32)
        right = getDp(150)
        cjwt.layout(left, top, right, bottom)

        left = getDp(190)
        right = getDp(366)
        lxdywt.layout(left, top, right, bottom)

        left = getDp(404)
        right = getDp(524)
        gnjs.layout(left, top, right, bottom)

        left = getDp(562)
        right = getDp(678)
        gmwt.layout(left, top, right, bottom)

        // Rows span the view's full measured width and touch each other from 410dp down to 1040dp.
        left = 0
        right = measuredWidth
        top = getDp(410)
        bottom = getDp(510)
        p1.layout(left, top, right, bottom)

        top = getDp(510)
        bottom = getDp(610)
        p2.layout(left, top, right, bottom)

        top = getDp(610)
        bottom = getDp(710)
        p3.layout(left, top, right, bottom)

        top = getDp(710)
        bottom = getDp(810)
        p4.layout(left, top, right, bottom)

        top = getDp(810)
        bottom = getDp(920)
        p5.layout(left, top, right, bottom)

        top = getDp(920)
        bottom = getDp(1040)
        p6.layout(left, top, right, bottom)

        // A 26dp gap follows 1040dp, then a 208dp row ending at 1274dp.
        top = getDp(1066)
        bottom = top + getDp(208)
        p7.layout(left, top, right, bottom)
    }
}
