/*
 * Builds a settings screen entirely in code as a custom ViewGroup with its own measure and layout
 * passes. Each child is a lazy property, and all of them are created in init when they are added.
 * onMeasure sizes the children and gives the RecyclerView whatever height is left below the
 * header. onLayout stacks the status bar, a centred title with a back icon beside it, and the
 * list, then places the remaining items at fixed offsets from the list's top, so they sit over the
 * list.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

class SettingActivity2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title by lazy {
        AppCompatTextView(context).setTitle("功能设置")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 2.dp, 0, 50.dp)
            setBackgroundColor(0xffefefef.toInt())
        }
    }

    val zxzh by lazy {
        ItemZXZHView(context).apply {
            icon.setBackgroundResource(R.drawable.icon_person_blue2)
            name.setText("注销账号")
        }
    }

    val tcdl by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xfffe0205.toInt())
            setBackgroundColor(-0x1)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            setText("退出登录")
        }
    }

    val gfkf by lazy {
        ItemGFKFView(context).apply {
            icon.setBackgroundResource(R.drawable.icon_kf_girl)
            name.setText("巧学官方客服")
        }
    }

    val tgsyfs by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0x1000000)
            setPadding(38.dp, 32.dp, 0, 32.dp)
            setBackgroundColor(-0x1)
            setText("推广收益方式")
        }
    }

    val yzhy by lazy {
        ItemContentView15(context).apply {
            icon.setBackgroundResource(R.drawable.ic_mine_print)
            des.setText("增加一周会员")
            content.setText("被分享的用户登录了“巧学背单词”，您可以得到一周会员")
        }
    }

    val fhje by lazy {
        ItemContentView15(context).apply {
            icon.setBackgroundResource(R.drawable.ic_mine_print)
            des.setText("返还金额至余额")
            content.setText("可以获得推广佣金，详情请联系客服")
        }
    }

    /**
     * Adding each child here forces its lazy initialiser to run. The order of the addView calls is
     * also the drawing order, so every child added after content is drawn on top of the list.
     */
    init {
        setBackgroundColor(-0x1)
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
     * super.onMeasure fixes this view's own size from the specs first, because measuredWidth and
     * measuredHeight are read below.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back?.setLayoutParams(48.dp, 46.dp)
        tgsyfs.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tcdl?.setLayoutParams(measuredWidth, 106.dp)

        // This pass must run before the next line, which reads the measured heights of statusBar
        // and title.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list is measured a second time with a height equal to the full height minus the
        // status bar, the title and the two 24dp gaps. For example, at 1dp = 1px, a height of 800
        // with a 24px status bar and a 30px title leaves 800 - 24 - 30 - 48 = 698.
        content?.let { measureChild(it.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec) }
    }

    /**
     * Every position is computed from this view's measured size and its children's bottoms, so l,
     * t, r and b are not used.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val top = statusBar.bottom + 24.dp
        val bottom = top + title.measuredHeight
        val left = (measuredWidth - title.measuredWidth) / 2
        val right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Places the icon 38dp from the left and vertically centred on the title. If the icon is
        // taller than the title, the offset goes negative. For example, a 30px title and a 46px
        // icon give (30 - 46) / 2 = -8, so the icon starts 8px above the title.
        back.layout(38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)

        // The list starts 24dp below the title and, because of onMeasure, reaches the bottom edge.
        content.layout(0, title.bottom + 24.dp, 0 + content.measuredWidth, title.bottom + 24.dp + content.measuredHeight)

        // This sits at a fixed 480dp below the list's top rather than after its rows, so it covers
        // part of the list. Each item after it is laid out 30dp below the one before.
        zxzh.layout(0, content.top + 480.dp, 0 + zxzh.measuredWidth, content.top + 480.dp + zxzh.measuredHeight)

        val tcdlTop = zxzh.bottom + 30.dp
        tcdl?.layout(0, tcdlTop, 0 + tcdl.measuredWidth, tcdlTop + tcdl.measuredHeight)

        val gfkfTop = tcdl.bottom + 30.dp
        gfkf?.layout(0, gfkfTop, 0 + gfkf.measuredWidth, gfkfTop + gfkf.measuredHeight)

        // The share-reward heading 30dp under gfkf, its two choices right beneath it.
        tgsyfs.layout(0, gfkf.bottom + 30.dp, tgsyfs.measuredWidth, gfkf.bottom + 30.dp + tgsyfs.measuredHeight)
        yzhy.layout(0, tgsyfs.bottom, yzhy.measuredWidth, tgsyfs.bottom + yzhy.measuredHeight)
        fhje.layout(0, yzhy.bottom, fhje.measuredWidth, yzhy.bottom + fhje.measuredHeight)

    }
}
