/*
 * Lays out a fixed-height content column: a banner, two images and a TJView2 stacked top to
 * bottom, then a wide text button and a row of four blank tiles placed on top of the second image.
 * Child sizes are set in onMeasure before the children are measured, and onLayout places each
 * child from those measured sizes. The column's width comes from the banner, so the banner must be
 * laid out first.
 */
package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContentView8(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Its measured width is reused in onLayout as the width of every stacked image.
     */
    val banner: MyImageView by lazy {
        MyImageView(context).also {
            it.setImageResource(R.drawable.bg_main_banner5)
        }
    }
    val yh1: MyImageView by lazy {
        MyImageView(context).also {
            it.setImageResource(R.drawable.bg_main_recommend_yh1)
        }
    }
    val tj: TJView2 by lazy {
        TJView2(context)
    }
    val yh2: MyImageView by lazy {
        MyImageView(context).also {
            it.setImageResource(R.drawable.bg_main_recommend_yh2)
        }
    }
    val bqbr: BorderTextView by lazy {
        BorderTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            it.setTextColor(Color.WHITE)
            it.paint.isFakeBoldText = true
            it.backgroundPaint.color = 0xff0360fd.toInt()
            it.backgroundBorderPaint.color = 0xff0360fd.toInt()
            it.backgroundBorderPaint.strokeWidth = 2f.dp
            it.setBorder(1f.dp)
            it.setRadii(10f.dp)
            it.gravity = Gravity.CENTER
            it.text = "开始补缺薄弱知识点"
        }
    }
    val ctb: View by lazy {
        View(context)
    }
    val zsd: View by lazy {
        View(context)
    }
    val wdsc: View by lazy {
        View(context)
    }
    val wdsj: View by lazy {
        View(context)
    }

    /**
     * Children are drawn in the order they are added. bqbr and the four tiles are added after yh2
     * so they draw over it where they overlap.
     */
    init {
        addView(banner)
        addView(yh1)
        addView(tj)
        addView(yh2)
        addView(bqbr)
        addView(ctb)
        addView(zsd)
        addView(wdsc)
        addView(wdsj)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are assigned before measureChildren runs, so the children are measured against
        // these values rather than the defaults from addView.
        banner.setLayoutParams(720.dp, WRAP_CONTENT)
        yh1.setLayoutParams(720.dp, WRAP_CONTENT)
        yh2.setLayoutParams(720.dp, WRAP_CONTENT)
        bqbr.setLayoutParams(566.dp, 88.dp)
        ctb.setLayoutParams(158.dp, 122.dp)
        zsd.setLayoutParams(158.dp, 122.dp)
        wdsc.setLayoutParams(158.dp, 122.dp)
        wdsj.setLayoutParams(158.dp, 122.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec, but the height is always 1558.dp, whatever the children
        // measure.
        val widthSize =
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(widthSize, 1558.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each bottom becomes the next child's top, so the order of these blocks decides the
        // stacking.
        var bottom = 0 + banner.measuredHeight
        val width = 0 + banner.measuredWidth
        banner.layout(0, 0, width, bottom)

        // The images below are stacked vertically, all as wide as the banner
        var top = bottom
        bottom = top + yh1.measuredHeight
        yh1.layout(0, top, width, bottom)

        top = bottom
        bottom = top + tj.measuredHeight
        tj.layout(0, top, width, bottom)

        top = bottom
        bottom = top + yh2.measuredHeight
        yh2.layout(0, top, width, bottom)

        // Positioned from yh2.top rather than from the running bottom, so the button overlaps yh2.
        // It is centred horizontally: with a 720.dp width, start = (720 - 566) / 2 = 77.dp.
        top = yh2.top + 282.dp
        bottom = top + bqbr.measuredHeight
        var start = (measuredWidth - bqbr.measuredWidth) / 2
        var end = start + bqbr.measuredWidth
        bqbr.layout(start, top, end, bottom)

        // The tiles share one top and sit 8.dp apart, starting at 35.dp. Their right edge ends at
        // 35 + 4×158 + 3×8 = 691.dp, which leaves 29.dp on a 720.dp width.
        top = yh2.top + 414.dp
        bottom = top + ctb.measuredHeight
        start = 35.dp
        end = start + ctb.measuredWidth
        ctb.layout(start, top, end, bottom)

        start = end + 8.dp
        end = start + zsd.measuredWidth
        zsd.layout(start, top, end, bottom)

        start = end + 8.dp
        end = start + wdsc.measuredWidth
        wdsc.layout(start, top, end, bottom)

        start = end + 8.dp
        end = start + wdsj.measuredWidth
        wdsj.layout(start, top, end, bottom)
    }
}
