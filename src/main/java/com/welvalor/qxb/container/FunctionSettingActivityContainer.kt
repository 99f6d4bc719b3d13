/*
 * Builds a settings screen in code as a ViewGroup that measures and places every child by hand.
 * init adds each lazily created child once, and the order it adds them is the drawing order. Every
 * view added after content is drawn over the RecyclerView. onMeasure measures the children with
 * the params it sets, then sizes content to fill the space left below the header. onLayout stacks
 * the header, then places the remaining views at fixed offsets from content's top.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemContentView12
import com.welvalor.qxb.view.ItemGFKFView
import com.welvalor.qxb.view.ItemZXZHView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class FunctionSettingActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(
    context,
    attrs
) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("功能设置") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Turning clip-to-padding off lets list rows scroll through the 50dp bottom padding instead of
     * being cut off at it.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0,2.dp,0,50.dp)
            setBackgroundColor(0xffefefef.toInt())
        }
    }

    val zxzh by lazy {
        ItemZXZHView(context).apply {
            icon.setBackgroundResource(R.drawable.ic_mine_setting_zx)
            name.text = "注销账号"
        }
    }
    val tcdl by lazy {
        AppCompatTextView(context).apply {
            // The size is taken as raw pixels, so 30f.dp is converted here and the system does not
            // scale it again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xfffe0205.toInt())
            setBackgroundColor(Color.WHITE)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "退出登录"
        }
    }
    val gfkf by lazy {
        ItemGFKFView(context).apply {
            icon.setBackgroundResource(R.drawable.ic_mine_setting_kf)
            name.text = "巧学官方客服"
        }
    }

    val tgsyfs by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(38.dp,32.dp,0,32.dp)
            setBackgroundColor(Color.WHITE)
            text = "推广收益方式"
        }
    }
    val yzhy by lazy {
        ItemContentView12(context).apply {
            icon.setBackgroundResource(R.drawable.ic_core_print)
            des.text = "增加一周会员"
            content.text = "被分享的用户登录了“巧学宝”，您可以得到一周会员"
        }
    }
    val fhje by lazy {
        ItemContentView12(context).apply {
            icon.setBackgroundResource(R.drawable.ic_core_print)
            des.text = "返还金额至余额"
            content.text = "可以获得推广佣金，详情请联系客服"
        }
    }

    /**
     * Adding the views here makes each lazy property build its view, and each later addition draws
     * on top of the earlier ones.
     */
    init {
        setBackgroundColor(Color.WHITE)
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


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this group's own measured size first, and tcdl's width below reads
        // measuredWidth, so this call has to come before it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        tgsyfs.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tcdl.setLayoutParams(measuredWidth, 106.dp)


        // Measures every child with its current params, which gives the statusBar and title
        // heights that content's height needs just below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Content gets what is left under the header and its two 24dp gaps, which matches where
        // onLayout puts it, so it reaches the bottom edge. For example, at density 1 with height
        // 800, status bar 24 and title 20, content gets 800 - 24 - 20 - 48 = 708.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
        )
        // content is measured again because measureChildren ran before its params were set.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)


        // The title's top edge is 24dp under the status bar, and the title is centered
        // horizontally.
        val tl = statusBar.bottom + 24.dp
        val tt = tl + title.measuredHeight
        val tx = (measuredWidth - title.measuredWidth) / 2
        val tr = tx + title.measuredWidth
        title.layout(tx, tl, tr, tt)
        // Back is centered vertically on the title, and a taller back gets a negative offset. For
        // example, a title of 20 and a back of 46 at density 1 give title.top - 13.
        val btl = (title.top) + (title.measuredHeight - back.measuredHeight) / 2
        val btt = btl + back.measuredHeight
        val btx = 38.dp
        val btr = btx + back.measuredWidth
        back.layout(btx, btl, btr, btt)

        // Content starts 24dp under the title, the same gaps that onMeasure subtracts.
        val contentl = (title.bottom) + 24.dp
        val contentt = contentl + content.measuredHeight
        val contentx = 0
        val contentr = contentx + content.measuredWidth
        content.layout(contentx, contentl, contentr, contentt)

        // zxzh is placed a fixed 360dp into the list area, whatever the list's scroll position, so
        // it sits over whichever rows are there.
        val zxzhl = content.top + 360.dp
        val zxzht = zxzhl + zxzh.measuredHeight
        val zxzhx = 0
        val zxzhr = zxzhx + zxzh.measuredWidth
        zxzh.layout(zxzhx, zxzhl, zxzhr, zxzht)


        // Logout and then the service entry follow, each after a 30dp gap.
        val tcdll = zxzht + 30.dp
        val tcdlt = tcdll + tcdl.measuredHeight
        val tcdlx = 0
        val tcdlr = tcdlx + tcdl.measuredWidth
        tcdl.layout(tcdlx, tcdll, tcdlr, tcdlt)


        val gfkfl = tcdlt + 30.dp
        val gfkft = gfkfl + gfkf.measuredHeight
        val gfkfx = 0
        val gfkfr = gfkfx + gfkf.measuredWidth
        gfkf.layout(gfkfx, gfkfl, gfkfr, gfkft)

        // The share-reward heading 30dp under gfkf, its two choices right beneath it.
        tgsyfs.layout(0, gfkft + 30.dp, tgsyfs.measuredWidth, gfkft + 30.dp + tgsyfs.measuredHeight)
        yzhy.layout(0, tgsyfs.bottom, yzhy.measuredWidth, tgsyfs.bottom + yzhy.measuredHeight)
        fhje.layout(0, yzhy.bottom, fhje.measuredWidth, yzhy.bottom + fhje.measuredHeight)
    }
}
