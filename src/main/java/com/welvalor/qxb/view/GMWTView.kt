/*
 * Lays a background image and eight empty child views over each other at fixed offsets, giving a
 * section of constant height. The constructor adds all children, onMeasure fixes this group's
 * height and the background's width, and onLayout puts the background at the origin, four short
 * regions in one row, then four full-width bands beneath it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class GMWTView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Added first, so it is drawn beneath every other child; its size comes from its image,
     * measured with the params set in onMeasure.
     */
    val background_2: MyImageView by lazy { MyImageView(context).apply { setImageResource(R.drawable.bg_main_mine_cjwt_gmwt) } }

    val cjwt: View by lazy { View(context) }
    val lxdywt: View by lazy { View(context) }
    val gnjs: View by lazy { View(context) }
    val gmwt: View by lazy { View(context) }

    val p1: View by lazy { View(context) }
    val p2: View by lazy { View(context) }
    val p3: View by lazy { View(context) }
    val p4: View by lazy { View(context) }

    /**
     * Each addView reads a lazy delegate, so every child is created during construction, and the
     * add order is the drawing order.
     */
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
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)//如果是精确模式，或者最大模式就是测量的宽高
        // Height ignores heightMeasureSpec and is always 1634.getDp(), whatever the parent offers.
        setMeasuredDimension(sizeWidth, 1634.getDp())

        background_2.setLayoutParams(720.getDp(), LayoutParams.WRAP_CONTENT)


        // Runs after the background's params are set so they take effect; the measured sizes of
        // the other children are never read in onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Ignores l, t, r and b: all positions are relative to this group's own top-left corner.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childBottom = 0 + background_2.measuredHeight
        var childRight = 0 + background_2.measuredWidth
        var childTop = 0
        var childLeft = 0
        background_2.layout(childLeft, childTop, childRight, childBottom)

        // The four regions share one strip from 368 to 404 (36 tall before getDp), with gaps
        // between them, for example cjwt spans 32 to 150.
        childTop = 368.getDp()
        childBottom = 404.getDp()
        childLeft = 32.getDp()
        childRight = 150.getDp()
        cjwt.layout(childLeft, childTop, childRight, childBottom)

        childLeft = 190.getDp()
        childRight = 366.getDp()
        lxdywt.layout(childLeft, childTop, childRight, childBottom)

        childLeft = 404.getDp()
        childRight = 524.getDp()
        gnjs.layout(childLeft, childTop, childRight, childBottom)

        childLeft = 562.getDp()
        childRight = 678.getDp()
        gmwt.layout(childLeft, childTop, childRight, childBottom)

        // Bands span the full measured width; p3 is 110 tall instead of 100, and a 30 gap at 720
        // to 750 comes before p4, which ends at 958.
        val w = getMeasuredWidth()
        childTop = 410.getDp()
        childBottom = 510.getDp()
        childLeft = 0
        childRight = w
        p1.layout(childLeft, childTop, childRight, childBottom)

        childTop = 510.getDp()
        childBottom = 610.getDp()
        p2.layout(childLeft, childTop, childRight, childBottom)

        childTop = 610.getDp()
        childBottom = 720.getDp()
        p3.layout(childLeft, childTop, childRight, childBottom)

        childTop = 750.getDp()
        childBottom = 750.getDp() + 208.getDp()
        p4.layout(childLeft, childTop, childRight, childBottom)


    }


}
