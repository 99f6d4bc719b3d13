/*
 * Builds a fixed permission-settings screen as a custom ViewGroup: a status-bar strip, a centred
 * title with a back arrow on its left, a grey list area, a section header and two fixed info rows.
 * Each child is created lazily on first access and added once in init. onMeasure measures all
 * children, then sizes the list to the height left below the title and measures it again. onLayout
 * stacks the children from top to bottom and leaves the list unplaced when reviewMode is on.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.ItemContentView12
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PermissionSettingActivityContainer(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    /**
     * Its measured height feeds both the list height in onMeasure and the title's top offset in
     * onLayout.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("权限设置")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val recyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // With clipToPadding off, items scroll through the 50dp bottom padding, which leaves
            // empty space after the last item.
            clipToPadding = false
            setPadding(0, 8.dp, 0, 50.dp)
            setBackgroundColor(0xffefefef.toInt())
        }
    }

    val tgsyfs by lazy {
        AppCompatTextView(context).apply {
            // The size is given in raw pixels, so the dp-converted value is used as is.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(38.dp,32.dp,0,32.dp)
            setBackgroundColor(0xffffffff.toInt())
            text = "推广收益方式"
        }
    }

    val yzhy by lazy {
        // yzhy and fhje are built the same way and differ only in their texts.
        val view = ItemContentView12(context)
        view.icon.setBackgroundResource(R.drawable.ic_core_print)
        view.des.text = "增加一周会员"
        view.content.text = "被分享的用户登录了“巧学宝”，您可以得到一周会员"
        view
    }

    val fhje by lazy {
        val view = ItemContentView12(context)
        view.icon.setBackgroundResource(R.drawable.ic_core_print)
        view.des.text = "返还金额至余额"
        view.content.text = "可以获得推广佣金，详情请联系客服"
        view
    }

    /**
     * The add order sets the drawing order, so later children draw above earlier ones where they
     * overlap.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(recyclerView)
        addView(tgsyfs)
        addView(yzhy)
        addView(fhje)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Params are set before measureChildren so it measures with them: back is fixed at
        // 48×46dp, and tgsyfs takes full width with content height.
        back.setLayoutParams(48.dp, 46.dp)
        tgsyfs.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list is sized after measureChildren because its height depends on the status bar's
        // and title's measured heights, and it is then measured again on its own.
        recyclerView
            .setLayoutParams(
                width = measuredWidth,
                height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            )
            .also { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar
            .layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres back vertically on the title; a 60px title with a 138px arrow gives top =
        // title.top - 39.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.bottom + 24.dp
        // In review mode the list is not laid out and the items follow the title directly
        if (!reviewMode) {
            bottom = top + recyclerView.measuredHeight
            right = 0 + recyclerView.measuredWidth
            recyclerView.layout(0, top, right, bottom)
            // The header sits a fixed 328dp below the title, regardless of the list's measured
            // height.
            top = title.bottom + 328.dp
        }
        bottom = top + tgsyfs.measuredHeight
        right = 0 + tgsyfs.measuredWidth
        tgsyfs.layout(0, top, right, bottom)
        // top is reused as the row's bottom edge, so each row starts exactly where the previous
        // view ends.
        top = tgsyfs.bottom + yzhy.measuredHeight
        right = 0 + yzhy.measuredWidth
        yzhy.layout(0, tgsyfs.bottom, right, top)
        top = yzhy.bottom + fhje.measuredHeight
        right = 0 + fhje.measuredWidth
        fhje.layout(0, yzhy.bottom, right, top)
    }

}
