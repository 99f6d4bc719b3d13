/*
 * Builds a scrolling-length membership page as one custom ViewGroup. It has a white header over a
 * background image, with avatar, name, id and badge, then a three-column stats row for days,
 * points and storage, then stacked full-width sections split by grey bars. Every child is created
 * lazily but forced into existence by the addView calls in init. onMeasure reapplies fixed layout
 * params and measures all children, and onLayout then places each child by hand. Most children are
 * positioned from the edges of siblings placed earlier, so the order of the layout calls matters.
 * The public fields let outside code fill in text and data, and offsetY moves the background image
 * independently of the content.
 */
package com.welvalor.wrongbook.pay.vip.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.pay.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Positions children manually instead of through layout params, so any child added here must also
 * be measured in onMeasure and given bounds in onLayout, or it will sit at zero size.
 */
class ContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * The public views are exposed so callers can set their content, while the views that only
     * show fixed labels or separators stay private.
     */
    val avatar by lazy {
        AppCompatImageView(context)
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32F).toFloat())
            setTextColor(Color.WHITE)
        }
    }

    val id by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F).toFloat())
            setTextColor(Color.WHITE)
        }
    }

    val vip by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.ic_pay_vip_selector)
        }
    }

    private val dayTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.WHITE)
            text = "剩余天数"
        }
    }

    val day by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.WHITE)
        }
    }

    /**
     * A thin white vertical divider between the days column and the points column; pointLine does
     * the same between points and storage.
     */
    private val dayLine by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val pointTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.WHITE)
            text = "我的巧学点"
        }
    }

    val point by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.WHITE)
        }
    }

    private val pointLine by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val storageTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.WHITE)
            text = "存储空间"
        }
    }

    val storage by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.WHITE)
        }
    }

    val storageProgress by lazy {
        ProgressView(context)
    }

    val monthlyPay by lazy {
        MonthlyPayContentView(context)
    }

    val type by lazy {
        ItemVipTypeView(context)
    }

    /**
     * Three grey full-width bars that separate the lower sections; each gets the same 720 by 12
     * size in onMeasure.
     */
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    private val line3 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    private val privilegeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32F).toFloat())
            setTextColor(Color.BLACK)
            text = "VIP特权"
        }
    }

    /**
     * Uses a three-column grid with overscroll disabled; its measured height feeds directly into
     * this view's total height.
     */
    val privilege by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager =GridLayoutManager(context, 3)
        }
    }

    val pay by lazy {
        ItemPayView(context)
    }

    val data by lazy {
        ItemDataShowView(context)
    }

    /**
     * Background image for the header area; it is the only child placed by offsetY rather than by
     * sibling positions.
     */
    private val topBackground2 by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.bg_pay_top)
        }
    }

    /**
     * Has no background set here and acts as an invisible 692 by 260 frame; its left, right and
     * bottom edges anchor the header and stats rows.
     */
    private val topBackground by lazy {
        View(context)
    }

    /**
     * ViewGroup draws children in index order by default, so adding topBackground2 first keeps the
     * image behind everything else.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(topBackground2)
        addView(topBackground)
        addView(avatar)
        addView(name)
        addView(id)
        addView(vip)
        addView(dayTitle)
        addView(day)
        addView(dayLine)
        addView(pointTitle)
        addView(point)
        addView(pointLine)
        addView(storageTitle)
        addView(storage)
        addView(storageProgress)
        addView(monthlyPay)
        addView(type)
        addView(privilegeTitle)
        addView(privilege)
        addView(line)
        addView(line2)
        addView(line3)
        addView(pay)
        addView(data)
    }

    /**
     * Layout params are reassigned on every measure pass; children not listed keep the default
     * WRAP_CONTENT params that addView gives a plain ViewGroup.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        topBackground2.setLayoutParams(getDp(720), ViewGroup.LayoutParams.WRAP_CONTENT)
        topBackground.setLayoutParams(getDp(692), getDp(260))
        avatar.setLayoutParams(getDp(134), getDp(134))
        vip.setLayoutParams(getDp(260), ViewGroup.LayoutParams.WRAP_CONTENT)
        dayLine.setLayoutParams(getDp(2), getDp(48))
        pointLine.setLayoutParams(getDp(2), getDp(48))
        line.setLayoutParams(getDp(720), getDp(12))
        line2.setLayoutParams(getDp(720), getDp(12))
        line3.setLayoutParams(getDp(720), getDp(12))
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so type spans the width given by this
        // view's spec.
        type.setLayoutParams(-1, -2)
        privilege.setLayoutParams(getDp(720), -2)

        // measureChildren skips GONE children, so a hidden monthlyPay keeps its old measured size,
        // which onLayout never reads in that case.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Fixed content height plus the two sections whose height depends on their content
        val height = getDp(1578) + privilege.measuredHeight + data.measuredHeight
        // Width follows the parent's spec, while height ignores the parent's height spec entirely.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    /**
     * Read only in onLayout, so a new value shows up only after the next layout pass.
     */
    var offsetY = 0
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        topBackground.layout(
            getDp(14),
            top,
            getDp(14) + topBackground.measuredWidth,
            top + topBackground.measuredHeight
        )
        // This is zero because topBackground was just placed at top 0; the header row starts flush
        // with it.
        top = topBackground.top

        avatar.layout(
            topBackground.left + getDp(46),
            top,
            topBackground.left + getDp(46) + avatar.measuredWidth,
            top + avatar.measuredHeight
        )

        // Centres the name-plus-id block on the avatar. For example, with avatar 134, name 40, id
        // 36 and a 12 gap, the top is avatar.top + (134-40-36-12)/2 = avatar.top + 23.
        name.layout(
            avatar.right + getDp(18),
            avatar.top + (avatar.measuredHeight - name.measuredHeight - id.measuredHeight - getDp(
                12
            )) / 2,
            avatar.right + getDp(18) + name.measuredWidth,
            avatar.top + (avatar.measuredHeight - name.measuredHeight - id.measuredHeight - getDp(
                12
            )) / 2 + name.measuredHeight
        )

        // Depends on name already being laid out, because it reads name.bottom.
        id.layout(
            name.left,
            name.bottom + getDp(12),
            name.left + id.measuredWidth,
            name.bottom + getDp(12) + id.measuredHeight
        )

        // Right-aligned 46 in from the frame's right edge and vertically centred on the avatar.
        vip.layout(
            topBackground.right - getDp(46) - vip.measuredWidth,
            avatar.top + (avatar.measuredHeight - vip.measuredHeight) / 2,
            topBackground.right - getDp(46),
            avatar.top + (avatar.measuredHeight - vip.measuredHeight) / 2 + vip.measuredHeight
        )

        // The stats row begins 26 below the avatar; all three columns take their vertical position
        // from dayTitle.top.
        top = avatar.bottom + getDp(26)
        dayTitle.layout(
            topBackground.left + getDp(38),
            top,
            topBackground.left + getDp(38) + dayTitle.measuredWidth,
            top + dayTitle.measuredHeight
        )

        // Centres the value horizontally under its title; a value wider than the title gets a
        // negative offset and extends past both sides.
        day.layout(
            dayTitle.left + (dayTitle.measuredWidth - day.measuredWidth) / 2,
            dayTitle.bottom + getDp(10),
            dayTitle.left + (dayTitle.measuredWidth - day.measuredWidth) / 2 + day.measuredWidth,
            dayTitle.bottom + getDp(10) + day.measuredHeight
        )

        // Centres the divider over the span from dayTitle.top to day.bottom. With a top of 160, a
        // bottom of 230 and a line height of 48, it starts at 160 + (230-160-48)/2 = 171.
        dayLine.layout(
            dayTitle.right + getDp(18),
            dayTitle.top + (day.bottom - dayTitle.top - dayLine.measuredHeight) / 2,
            dayTitle.right + getDp(18) + dayLine.measuredWidth,
            dayTitle.top + (day.bottom - dayTitle.top - dayLine.measuredHeight) / 2 + dayLine.measuredHeight
        )

        // Aligned vertically to dayTitle, not to dayLine, so all titles share one baseline band.
        pointTitle.layout(
            dayLine.right + getDp(18),
            dayTitle.top + (dayTitle.measuredHeight - pointTitle.measuredHeight) / 2,
            dayLine.right + getDp(18) + pointTitle.measuredWidth,
            dayTitle.top + (dayTitle.measuredHeight - pointTitle.measuredHeight) / 2 + pointTitle.measuredHeight
        )

        point.layout(
            pointTitle.left + (pointTitle.measuredWidth - point.measuredWidth) / 2,
            pointTitle.bottom + getDp(10),
            pointTitle.left + (pointTitle.measuredWidth - point.measuredWidth) / 2 + point.measuredWidth,
            pointTitle.bottom + getDp(10) + point.measuredHeight
        )

        pointLine.layout(
            pointTitle.right + getDp(18),
            pointTitle.top + (point.bottom - pointTitle.top - pointLine.measuredHeight) / 2,
            pointTitle.right + getDp(18) + pointLine.measuredWidth,
            pointTitle.top + (point.bottom - pointTitle.top - pointLine.measuredHeight) / 2 + pointLine.measuredHeight
        )

        // Uses a 28 gap here rather than the 18 gap used between the other columns.
        storageTitle.layout(
            pointLine.right + getDp(28),
            dayTitle.top + (dayTitle.measuredHeight - storageTitle.measuredHeight) / 2,
            pointLine.right + getDp(28) + storageTitle.measuredWidth,
            dayTitle.top + (dayTitle.measuredHeight - storageTitle.measuredHeight) / 2 + storageTitle.measuredHeight
        )

        // The storage text sits on the title's line, right-aligned 44 in from the frame's right
        // edge, not below the title.
        storage.layout(
            topBackground.right - getDp(44) - storage.measuredWidth,
            storageTitle.top + (storageTitle.measuredHeight - storage.measuredHeight) / 2,
            topBackground.right - getDp(44),
            storageTitle.top + (storageTitle.measuredHeight - storage.measuredHeight) / 2 + storage.measuredHeight
        )

        // The progress bar is centred horizontally between storageTitle.left and storage.right,
        // and vertically on the day value row.
        storageProgress.layout(
            storageTitle.left + (storage.right - storageTitle.left - storageProgress.measuredWidth) / 2,
            day.top + (day.measuredHeight - storageProgress.measuredHeight) / 2,
            storageTitle.left + (storage.right - storageTitle.left - storageProgress.measuredWidth) / 2 + storageProgress.measuredWidth,
            day.top + (day.measuredHeight - storageProgress.measuredHeight) / 2 + storageProgress.measuredHeight
        )

        // When monthlyPay is not visible it gets no bounds, and type starts directly under the
        // header frame with no gap.
        if (monthlyPay.visibility == VISIBLE) {
            top = topBackground.bottom
            monthlyPay.layout(
                getDp(14),
                top,
                getDp(14) + monthlyPay.measuredWidth,
                top + monthlyPay.measuredHeight
            )

            top += (monthlyPay.measuredHeight + getDp(4))
        } else {
            top = topBackground.bottom
        }

        // From here each section uses the running top value, so a height change in any section
        // shifts everything below it.
        type.layout(0, top, type.measuredWidth, top + type.measuredHeight)

        top += (type.measuredHeight + getDp(40))
        line.layout(0, top, line.measuredWidth, top + line.measuredHeight)
        top += (line.measuredHeight + getDp(10))

        pay.layout(0, top, pay.measuredWidth, top + pay.measuredHeight)

        top += (pay.measuredHeight + getDp(40))
        line2.layout(0, top, line2.measuredWidth, top + line2.measuredHeight)

        top += (line2.measuredHeight + getDp(40))

        privilegeTitle.layout(
            getDp(30),
            top,
            getDp(30) + privilegeTitle.measuredWidth,
            top + privilegeTitle.measuredHeight
        )

        top += (privilegeTitle.measuredHeight + getDp(10))
        // The grid is laid out at its full measured height; this view does not clip or scroll it.
        privilege.layout(0, top, privilege.measuredWidth, top + privilege.measuredHeight)

        top += (privilege.measuredHeight + getDp(10))
        line3.layout(0, top, line3.measuredWidth, top + line3.measuredHeight)

        top += (line3.measuredHeight + getDp(10))
        // data is last in the stack, and its measured height is one of the two content-driven
        // terms in onMeasure's total height.
        data.layout(0, top, data.measuredWidth, top + data.measuredHeight)

        // Placed last and independent of top, so moving offsetY slides the header image vertically
        // without disturbing the other children.
        topBackground2.layout(0, offsetY, topBackground2.measuredWidth, offsetY + topBackground2.measuredHeight)
    }
}
