/*
 * Builds the "mine" page as one vertical stack: a user header followed by fixed rows, each with an
 * icon and a Chinese label. The init block adds every child once, in display order. onMeasure
 * measures each child and adds up only the heights of the rows that onLayout will place. onLayout
 * then stacks those rows from the top and leaves the rest unplaced. Both methods check the same
 * reviewMode and reviewModeHuawei flags, so any change to which rows are shown must be made in
 * both, or the measured height will not match the laid-out content.
 */
package com.welvalor.wrongbook.main.mine

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.reviewModeHuawei
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.mine.view.ItemContentView
import com.welvalor.wrongbook.main.mine.view.ItemContentView2
import com.welvalor.wrongbook.main.mine.view.ItemContentView3
import com.welvalor.wrongbook.main.mine.view.UserInfoView
import com.evrorel.display.extension.getDp

/**
 * A custom ViewGroup with no padding or margin handling; every child is placed at left 0.
 */
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val user: UserInfoView by lazy { UserInfoView(context) }

    /**
     * Each lazy row is created on first access, which is the addView call in init, and is styled
     * there with an icon resource and a label.
     */
    val vip: ItemContentView3 by lazy {
        ItemContentView3(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_vip)
            des.text = "我的VIP"
        }
    }
    val point: ItemContentView3 by lazy {
        ItemContentView3(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_coin)
            des.text = "我的巧学点"
        }
    }
    val order: ItemContentView2 by lazy {
        ItemContentView2(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_order)
            des.text = "我的订单"
        }
    }
    val welfare: ItemContentView2 by lazy {
        ItemContentView2(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_welfare)
            des.text = "福利社"
        }
    }

    /**
     * The binding row is added as a child but is never laid out by onLayout.
     */
    val binding: ItemContentView2 by lazy {
        ItemContentView2(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_binding)
            des.text = "绑定教师"
        }
    }
    val subject: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_manage)
            des.text = "科目管理"
        }
    }
    val cls: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_class)
            des.text = "我的班级圈"
        }
    }
    val tutorial: ItemContentView2 by lazy {
        ItemContentView2(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_tutorial)
            des.text = "新手教程"
        }
    }
    val contact: ItemContentView2 by lazy {
        ItemContentView2(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_contact)
            des.text = "联系我们"
        }
    }
    val feedback: ItemContentView2 by lazy {
        ItemContentView2(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_feedback)
            des.text = "意见反馈"
        }
    }
    val invite: ItemContentView2 by lazy {
        ItemContentView2(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_invite)
            des.text = "邀请好友"
        }
    }
    val about: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_main_mine_about)
            des.text = "关于我们"
        }
    }

    /**
     * The child indices follow this call order, from user at 0 to about at 12; onMeasure's loop
     * walks them in the same order.
     */
    init {
        setBackgroundColor(0xfff3f3f3.toInt())
        addView(user)
        addView(vip)
        addView(point)
        addView(order)
        addView(welfare)
        addView(binding)
        addView(subject)
        addView(cls)
        addView(tutorial)
        addView(contact)
        addView(feedback)
        addView(invite)
        addView(about)
    }

    /**
     * Each child is measured with the parent's own specs, so a row can be as tall as the whole
     * height spec allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var calculateHeight = 0
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                // onLayout never places binding (a logged-in tap on it does nothing), nor the items
                // that the review modes hide, so their heights are left out.
                val hidden = child === binding || (child === welfare && reviewMode) ||
                        ((child === subject || child === cls) && (reviewMode || reviewModeHuawei))
                // Worked example with a 200px user view and 50px rows: with no review mode, 11
                // visible children sum to 750. With reviewMode, welfare, subject and cls drop out,
                // giving 600. With only reviewModeHuawei, subject and cls drop out, giving 650.
                if (!hidden) calculateHeight += child.measuredHeight
            }
        }
        // Two 22dp gaps separate the item groups
        val innerHeight = calculateHeight + getDp(22) + getDp(22)
        // The height ignores heightMeasureSpec, so the view always reports the full stack height,
        // even under an EXACTLY or AT_MOST parent.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            innerHeight
        )
    }

    /**
     * The l, t, r, b arguments are not used; positions are relative to this view, starting from
     * top 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        // Every item takes the width of the user view
        val width = user.measuredWidth
        // The header sits flush at the top, with no gap above it.
        user.layout(0, top, width, user.measuredHeight)
        top += user.measuredHeight
        top += getDp(22)
        vip.layout(0, top, width, top + vip.measuredHeight)
        top += vip.measuredHeight
        point.layout(0, top, width, top + point.measuredHeight)
        top += point.measuredHeight
        order.layout(0, top, width, top + order.measuredHeight)
        top += order.measuredHeight

        // The nesting means reviewMode hides welfare, subject and cls, while reviewModeHuawei
        // alone hides only subject and cls. This is the same rule as the hidden check in
        // onMeasure.
        if (!reviewMode) {
            welfare.layout(0, top, width, top + welfare.measuredHeight)
            top += welfare.measuredHeight
            if (!reviewModeHuawei) {
                subject.layout(0, top, width, top + subject.measuredHeight)
                top += subject.measuredHeight
                cls.layout(0, top, width, top + cls.measuredHeight)
                top += cls.measuredHeight
            }
        }

        // This is the second of the two gaps counted in onMeasure; it separates the account rows
        // from the help rows.
        top += getDp(22)
        tutorial.layout(0, top, width, top + tutorial.measuredHeight)
        top += tutorial.measuredHeight
        contact.layout(0, top, width, top + contact.measuredHeight)
        top += contact.measuredHeight
        feedback.layout(0, top, width, top + feedback.measuredHeight)
        top += feedback.measuredHeight
        invite.layout(0, top, width, top + invite.measuredHeight)
        top += invite.measuredHeight
        // about is the last row, so its bottom edge should equal the height that onMeasure
        // reported.
        about.layout(0, top, width, top + about.measuredHeight)
        top += about.measuredHeight
    }


}
