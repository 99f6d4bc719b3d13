/*
 * Lays out the home screen's cards in one custom ViewGroup. Each child is created lazily and added
 * once in init. onMeasure then sets fixed sizes, measures the children and adds up a content
 * height. onLayout places the children top to bottom from their measured sizes. banner4's height
 * and the practice card's position depend on userVip as read during measure, so a change to that
 * flag only shows after a new measure pass.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.core.model.reviewModeHuawei
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import kotlin.math.max

class ContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /** 教辅 */
    val material by lazy { ItemMaterialView(context) }

    /** 工具 */
    val tool by lazy { ItemToolView(context) }

    /** 训练 */
    val practice by lazy { ItemPracticeView(context) }

    val vipShow by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.bg_main_home_vip_show)
        }
    }


    /** vip入口 */
    val vipOpen by lazy { ItemVipOpenView(context) }

    /** 广告3 */
    val banner3 by lazy {
        ImageView(context).apply {
            val resId = if (reviewModeHuawei) R.mipmap.bg_main_home_banner_3 else R.mipmap.bg_main_home_banner_3
            setImageResource(resId)
        }
    }

    /** 广告2 */
    val banner2: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.bg_main_home_driving_banner)

            visibility = INVISIBLE
        }
    }

    /** 广告1 */
    val banner: ViewPager2 by lazy {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The type check skips the
        // tweak if that child is anything else.
        ViewPager2(context).apply {
            // 去除ViewPager2的越界滚动效果
            val recyclerView = getChildAt(0)
            if (recyclerView is RecyclerView) {
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }

            setBackgroundColor(0xFFF3F3F3.toInt())

            visibility = INVISIBLE
        }
    }

    /** 指示器 */
    val indicator by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A zero change duration makes indicator updates switch at once rather than
            // cross-fade.
            itemAnimator?.changeDuration = 0
        }
    }

    /** 功能区 */
    val function by lazy { ItemFunctionView(context) }

    val banner4 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF99B15.toInt())
        }
    }

    /**
     * Add order sets draw order. vipShow and vipOpen are added last, so they draw over the
     * practice card they overlap, and practice draws over banner4.
     */
    init {
        addView(banner)
        addView(banner2)
        addView(banner4)
        addView(indicator)

        addView(material)
        addView(tool)
        addView(practice)
        addView(banner3)
        addView(function)
        addView(vipShow)
        addView(vipOpen)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setLayoutParams(banner, 720.dp, 392.dp)
        setLayoutParams(banner2, 720.dp, 296.dp)
        // banner4 is 260dp tall for VIP users and 410dp for others, which moves every card below
        // it.
        if (userVip) {
            setLayoutParams(banner4, 720.dp, 220.dp + 40.dp)
        } else {
            setLayoutParams(banner4, 720.dp, 370.dp + 40.dp)
        }
        setLayoutParams(material, 688.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(tool, 688.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(practice, 688.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(banner3, 688.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(function, 688.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(vipShow, 636.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        // INVISIBLE children are still measured, so banner's 392dp height is available below even
        // though it is hidden.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var height = 0
        // The content height starts at banner minus 56dp (336dp). For example, with material at
        // 200dp, tool at 150dp and the optional cards hidden, the total is 336+88+200+18+150+20+30
        // = 842dp.
        height += (banner.measuredHeight - 56.dp)

        height += 88.dp
        height += material.measuredHeight
        height += 18.dp
        height += tool.measuredHeight

        // isVisible is true only for VISIBLE. An INVISIBLE or GONE card adds no height here,
        // though onLayout still stacks by its measured height.
        if (practice.isVisible) {
            height += practice.measuredHeight
        }

        if (banner3.isVisible) {
            height += banner3.measuredHeight
        }

        if (function.isVisible) {
            height += function.measuredHeight
        }
        height += 20.dp
        height += 30.dp

        // The view is never shorter than the parent's suggested size.
        height = max(height, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))

        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var right: Int
        var bottom: Int
        var left: Int

        top = 0
        bottom = top + banner4.measuredHeight
        left = 0
        right = left + 0 + banner4.measuredWidth
        banner4.layout(left, top, right, bottom)

        // practice starts 28dp above banner4's bottom, so it overlaps the orange block.
        top = banner4.bottom - 28.dp
        bottom = top + practice.measuredHeight
        left = 0 + 16.dp
        right = left + practice.measuredWidth
        practice.layout(left, top, right, bottom)

        left = 0 + 16.dp
        // From banner3 down, cards stretch to the view width minus 16dp on each side, whatever
        // their measured width.
        right = measuredWidth - 16.dp
        top = practice.bottom + 18.dp
        bottom = top + banner3.measuredHeight
        banner3.layout(left, top, right, bottom)

        // Each card starts 18dp below the previous bottom: banner3, then tool, then material, then
        // function.
        top = bottom + 18.dp
        bottom = top + tool.measuredHeight
        tool.layout(left, top, right, bottom)

        top = bottom + 18.dp
        bottom = top + material.measuredHeight
        material.layout(left, top, right, bottom)

        top = bottom + 18.dp
        bottom = top + function.measuredHeight
        function.layout(left, top, right, bottom)

        // vipShow sits directly above practice, with its bottom on practice's top edge, indented
        // 26dp.
        top = practice.top - vipShow.measuredHeight
        bottom = practice.top
        left = practice.left + 26.dp
        right = left + vipShow.measuredWidth
        vipShow.layout(left, top, right, bottom)

        // vipOpen has no explicit size, so it uses its wrap-content measure. Its bottom is 54dp
        // below practice's top, so it covers the card's upper strip.
        bottom = practice.top + 54.dp
        top = bottom - vipOpen.measuredHeight
        left = practice.left + 26.dp
        right = left + vipOpen.measuredWidth
        vipOpen.layout(left, top, right, bottom)
    }
}
