/*
 * Builds a settings screen by hand as a ViewGroup: lazily created children are added once in init,
 * sized in onMeasure and placed in onLayout at fixed offsets. A status-bar spacer sits at the top,
 * then a centered title with a back arrow beside it, then a RecyclerView that fills the remaining
 * height. The other item views are placed at absolute offsets starting from the RecyclerView's
 * top, and they draw over it. onLayout reads measured sizes and the bottoms of children it has
 * already placed, so it relies on onMeasure having run and on its own order of placement.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.welvalor.memorizewords.view.ItemContentView15
import com.welvalor.memorizewords.view.ItemGFKFView
import com.welvalor.memorizewords.view.ItemZXZHView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SettingActivityContainer constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * Top spacer. This class never sets its layout params, so its height comes from whatever
     * params it holds when measured, and everything below is shifted down by that height.
     */
    val statusBar by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("功能设置")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * The 50dp bottom padding with clipToPadding=false lets rows draw into the padded strip
     * instead of being cut off at the padded edge.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 2.dp, 0, 50.dp)
            setBackgroundColor(0xFFEFEFEF.toInt())
        }
    }

    val zxzh: ItemZXZHView by lazy {
        ItemZXZHView(context).apply {
            icon.setBackgroundResource(R.drawable.icon_person_blue2)
            name.text = "注销账号"
        }
    }

    val tcdl: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFFFE0205.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "退出登录"
        }
    }

    val gfkf: ItemGFKFView by lazy {
        ItemGFKFView(context).apply {
            icon.setBackgroundResource(R.drawable.icon_kf_girl)
            name.text = "巧学官方客服"

        }
    }

    val tgsyfs: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF000000.toInt())
            setPadding(38.dp, 32.dp, 0, 32.dp)
            setBackgroundColor(0xFFFFFFFF.toInt())
            text = "推广收益方式"
        }
    }

    val yzhy: ItemContentView15 by lazy {
        ItemContentView15(context).apply {
            icon.setBackgroundResource(R.drawable.ic_mine_print)
            des.text = "增加一周会员"
            content.text = "被分享的用户登录了“巧学背单词”，您可以得到一周会员"

        }
    }

    val fhje: ItemContentView15 by lazy {
        ItemContentView15(context).apply {
            icon.setBackgroundResource(R.drawable.ic_mine_print)
            des.text = "返还金额至余额"
            content.text = "可以获得推广佣金，详情请联系客服"

        }
    }

    /**
     * Add order is draw order, so every view added after content paints over the RecyclerView
     * where their bounds overlap.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(tgsyfs)
        addView(yzhy)
        addView(fhje)
        addView(zxzh)
        addView(tcdl)
        addView(gfkf)

    }

    /**
     * The RecyclerView is in effect measured twice. measureChildren first gives statusBar and
     * title their heights, then content is measured again with a height that fills everything
     * below the title. For example, at density 1 with an 800px view, a 24px status bar and a 40px
     * title: 800 - 24 - 40 - 24 - 24 = 688px. That matches a top of 24 + 24 + 40 + 24 = 112 and a
     * bottom of 800.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own measured size from the specs. The measuredWidth and measuredHeight
        // read below come from this call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        tgsyfs.setLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        tcdl.setLayoutParams(measuredWidth, 106.dp)
        // Uses the params just assigned. The three calls above must come first, or back, tgsyfs
        // and tcdl would be measured with their earlier params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        // Centers the title horizontally. Back is then centered vertically on it: for example, a
        // 40px title and a 46px back put back's top 3px above the title's top.
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val contentTop = title.bottom + 24.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        val left = 0
        // zxzh goes 254dp (360dp - 106dp) below the top of content. It overlaps the list rather
        // than following its rows.
        val height = 360.dp - 106.dp
        val top = content.top + height
        val bottom = top + zxzh.measuredHeight
        zxzh.layout(
            left,
            top,
            left + zxzh.measuredWidth,
            bottom
        )

        // tcdl and gfkf each start 30dp below the bottom of the view before them, so moving zxzh
        // moves everything after it.
        val tcdlTop = bottom + 30.dp
        val tcdlBottom = tcdlTop + tcdl.measuredHeight
        val tcdlLeft = 0
        tcdl.layout(
            tcdlLeft,
            tcdlTop,
            tcdlLeft + tcdl.measuredWidth,
            tcdlBottom
        )

        val gfkfTop = tcdlBottom + 30.dp
        val gfkfBottom = gfkfTop + gfkf.measuredHeight
        val gfkfLeft = 0
        gfkf.layout(
            gfkfLeft,
            gfkfTop,
            gfkfLeft + gfkf.measuredWidth,
            gfkfBottom
        )

        // The share-reward heading 30dp under gfkf, its two choices right beneath it.
        tgsyfs.layout(0, gfkfBottom + 30.dp, tgsyfs.measuredWidth, gfkfBottom + 30.dp + tgsyfs.measuredHeight)
        // Each line reads the bottom of the view placed on the line before it, so these calls must
        // stay in this order.
        yzhy.layout(0, tgsyfs.bottom, yzhy.measuredWidth, tgsyfs.bottom + yzhy.measuredHeight)
        fhje.layout(0, yzhy.bottom, fhje.measuredWidth, yzhy.bottom + fhje.measuredHeight)

    }
}
