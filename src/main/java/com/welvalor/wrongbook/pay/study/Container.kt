/*
 * A hand-built screen that shows a point balance under a title bar, offers three selectable amount
 * buttons and two payment buttons, and ends with a block of notes. Every child is a lazily created
 * property; init forces them all by adding them in a fixed order, and that order is also the
 * drawing order. onMeasure gives fixed sizes to some children, measures all of them, then sizes
 * and measures the title background from the measured status bar and title heights. onLayout
 * places children top to bottom at absolute positions, each row offset from a view placed before
 * it, so steps that read another view's bounds must follow the step that lays that view out.
 */
package com.welvalor.wrongbook.pay.study

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.pay.R
import com.welvalor.wrongbook.pay.study.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * No size is given to statusBar in this class, yet its measured height decides where the title
     * row and every panel below it land in onLayout.
     */
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { setTitle(AppCompatTextView(context), "我的巧学点") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    val detail: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(-0xd6932a)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            text = "巧学点明细"
            // The view starts GONE, so measureChildren skips it and it keeps a 0x0 measured size
            // until its visibility changes; onLayout still calls layout on it with that size.
            visibility = View.GONE
        }
    }

    /**
     * This is sized last in onMeasure, after the status bar and title have been measured, because
     * its height is taken from theirs.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x1)
        }
    }

    /**
     * Three full-width panels whose heights are fixed in onMeasure (260, 280 and 296 through
     * getDp) and which onLayout stacks under the title background.
     */
    private val studyBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x1)
        }
    }
    private val typeBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x1)
        }
    }
    private val payBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x1)
        }
    }

    val sign: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(-0x1000000)
            text = "剩余巧学点"
        }
    }
    val studyPoint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(42f).toFloat())
            setTextColor(-0x1000000)
        }
    }
    val sign2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(-0x1000000)
            text = "购买巧学点数量"
        }
    }

    /**
     * The three amount buttons differ only in their colors: this one uses the same color for fill
     * and border and its own text color, while studyType2 and studyType3 share an outlined style.
     */
    val studyType: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(-0x1)
            backgroundPaint.color = -0xd6932a
            backgroundBorderPaint.color = -0xd6932a
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            setBorder(getDp(1f))
            setRadii(getDp(28f).toFloat())
            gravity = Gravity.CENTER
        }
    }
    val studyType2: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(-0x99999a)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -0x99999a
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            setBorder(getDp(1f))
            setRadii(getDp(28f).toFloat())
            gravity = Gravity.CENTER
        }
    }
    val studyType3: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(-0x99999a)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -0x99999a
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            setBorder(getDp(1f))
            setRadii(getDp(28f).toFloat())
            gravity = Gravity.CENTER
        }
    }

    val payHint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(-0xd6932a)
        }
    }

    /**
     * payALI and payWX are alike except for their text; onMeasure makes both 580 by 88 through
     * getDp, and onLayout centers each horizontally.
     */
    val payALI: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(-0x1)
            backgroundPaint.color = -0xd6932a
            setRadii(getDp(44f).toFloat())
            gravity = Gravity.CENTER
            text = "支付宝支付"
        }
    }
    val payWX: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(-0x1)
            backgroundPaint.color = -0xd6932a
            setRadii(getDp(44f).toFloat())
            gravity = Gravity.CENTER
            text = "微信支付"
        }
    }


    /**
     * The icon draws only its background image, so its size comes entirely from the 34 by 34
     * layout params set in onMeasure.
     */
    val hintIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_pay_study_hint)
        }
    }
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(-0x99999a)
            text = "1、易错题课程和真题试卷属于增值服务，需要单独购买"
        }
    }
    /**
     * hint2 is laid out directly below hint at the same left edge with no gap, so the two read as
     * one note over two lines.
     */
    val hint2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(-0x99999a)
            text = "巧学点兑换；"
        }
    }
    val hint3: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(-0x99999a)
            text = "2、虚拟产品一经售出，概不退款，请谨慎购买。"
        }
    }


    /**
     * Child order is drawing order: titleBackground and the three panels are added before the
     * views that sit on them, so moving a panel after its labels would paint over them.
     */
    init {
        setBackgroundColor(-0xc0c0d)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(detail)
        addView(studyBackground)
        addView(typeBackground)
        addView(payBackground)
        addView(sign)
        addView(studyPoint)
        addView(sign2)
        addView(studyType)
        addView(studyType2)
        addView(studyType3)
        addView(payHint)
        addView(payALI)
        addView(payWX)
        addView(hintIcon)
        addView(hint)
        addView(hint2)
        addView(hint3)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this container's own measured size first, so measuredWidth can be
        // used below for the full-width panels.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These layout params have to be set before measureChildren, or the fixed sizes would only
        // apply on the next measure pass.
        back.setLayoutParams(getDp(48), getDp(46))
        studyBackground.setLayoutParams(measuredWidth, getDp(260))
        typeBackground.setLayoutParams(measuredWidth, getDp(280))
        payBackground.setLayoutParams(measuredWidth, getDp(296))
        studyType.setLayoutParams(getDp(210), getDp(56))
        studyType2.setLayoutParams(getDp(210), getDp(56))
        studyType3.setLayoutParams(getDp(210), getDp(56))
        payALI.setLayoutParams(getDp(580), getDp(88))
        payWX.setLayoutParams(getDp(580), getDp(88))
        hintIcon.setLayoutParams(getDp(34), getDp(34))
        // Height example: if statusBar measures 50, the title 60 and getDp(24) returns 24, the
        // background is 50 + 60 + 24 + 24 = 158 tall, matching the 24 gap above the title in
        // onLayout plus 24 below it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background depends on the measured status bar and title heights
        titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24))
            .also {
                // measureChildren ran before these params were set, so this child is measured once
                // more with its new height.
                this@Container.measureChild(it, widthMeasureSpec, heightMeasureSpec)
            }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title is centered horizontally, 24 below the status bar through getDp.
        var top = statusBar.bottom + getDp(24)
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        title.layout(left, top, left + title.measuredWidth, bottom)

        // back is centered vertically on the title row: with a title 60 tall and back 46 tall, top
        // is title.top + 7; it sits 38 from the left edge.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = getDp(38)
        back.layout(left, top, left + back.measuredWidth, bottom)

        // detail uses the same vertical centering and sits 38 from the right edge; while GONE its
        // height is 0, so it collapses onto the title's middle.
        top = title.top + (title.measuredHeight - detail.measuredHeight) / 2
        bottom = top + detail.measuredHeight
        left = measuredWidth - getDp(38) - detail.measuredWidth
        detail.layout(left, top, left + detail.measuredWidth, bottom)


        // The panels are stacked from y = 0 with gaps of 14, 4 and 4 through getDp; their widths
        // reuse titleBackground.measuredWidth, which onMeasure set to the container's measured
        // width.
        top = 0
        bottom = titleBackground.measuredHeight
        left = 0
        var right = titleBackground.measuredWidth
        titleBackground.layout(left, top, right, bottom)
        top = titleBackground.bottom + getDp(14)
        bottom = top + studyBackground.measuredHeight
        left = 0
        right = left + titleBackground.measuredWidth
        studyBackground.layout(left, top, right, bottom)
        top = studyBackground.bottom + getDp(4)
        bottom = top + typeBackground.measuredHeight
        left = 0
        right = left + titleBackground.measuredWidth
        typeBackground.layout(left, top, right, bottom)
        top = typeBackground.bottom + getDp(4)
        bottom = top + payBackground.measuredHeight
        left = 0
        right = left + titleBackground.measuredWidth
        payBackground.layout(left, top, right, bottom)

        // sign is pinned 24 below the panel top, while studyPoint is centered both ways inside the
        // same panel.
        top = studyBackground.top + getDp(24)
        bottom = top + sign.measuredHeight
        left = getDp(38)
        sign.layout(left, top, left + sign.measuredWidth, bottom)

        top = studyBackground.top + (studyBackground.measuredHeight - studyPoint.measuredHeight) / 2
        bottom = top + studyPoint.measuredHeight
        left = (measuredWidth - studyPoint.measuredWidth) / 2
        studyPoint.layout(left, top, left + studyPoint.measuredWidth, bottom)

        top = typeBackground.top + getDp(24)
        bottom = top + sign2.measuredHeight
        left = getDp(38)
        sign2.layout(left, top, left + sign2.measuredWidth, bottom)

        // The three buttons share one row: if getDp returned its argument, a 750-wide container
        // with 210-wide buttons puts them at 32–242, 270–480 and 508–718.
        top = sign2.bottom + getDp(40)
        bottom = top + studyType.measuredHeight
        left = getDp(32)
        studyType.layout(left, top, left + studyType.measuredWidth, bottom)

        left = (measuredWidth - studyType2.measuredWidth) / 2
        studyType2.layout(left, top, left + studyType2.measuredWidth, bottom)

        left = measuredWidth - getDp(32) - studyType3.measuredWidth
        studyType3.layout(left, top, left + studyType3.measuredWidth, bottom)

        // payHint is centered 58 below the button row; it is not tied to typeBackground's bottom,
        // so it stays inside that panel only while the heights above leave room.
        top = studyType.bottom + getDp(58)
        bottom = top + payHint.measuredHeight
        left = (measuredWidth - payHint.measuredWidth) / 2
        payHint.layout(left, top, left + payHint.measuredWidth, bottom)

        // payALI starts 36 into the pay panel and payWX follows 40 below it, both centered.
        top = payBackground.top + getDp(36)
        bottom = top + payALI.measuredHeight
        left = (measuredWidth - payALI.measuredWidth) / 2
        payALI.layout(left, top, left + payALI.measuredWidth, bottom)

        top = payALI.bottom + getDp(40)
        bottom = top + payWX.measuredHeight
        left = (measuredWidth - payWX.measuredWidth) / 2
        payWX.layout(left, top, left + payWX.measuredWidth, bottom)

        top = payBackground.bottom + getDp(62)
        bottom = top + hintIcon.measuredHeight
        // The icon and the first hint line are centered as one unit with a 14 gap: width 750, icon
        // 34 and hint 500 give left (750 − 34 − 500 − 14) / 2 = 101, so the text starts at 149.
        left = (measuredWidth - hintIcon.measuredWidth - hint.measuredWidth - getDp(14)) / 2
        hintIcon.layout(left, top, left + hintIcon.measuredWidth, bottom)

        // The first hint line is centered vertically on the icon rather than top-aligned with it.
        top = hintIcon.top + (hintIcon.measuredHeight - hint.measuredHeight) / 2
        bottom = top + hint.measuredHeight
        left = hintIcon.right + getDp(14)
        hint.layout(left, top, left + hint.measuredWidth, bottom)

        // bottom still holds hint's bottom edge here, which is what places hint2 flush under it.
        top = bottom
        bottom = top + hint2.measuredHeight
        hint2.layout(left, top, left + hint2.measuredWidth, bottom)

        // hint3 keeps hint's left edge, so all three lines align past the icon, with a 20 gap
        // before the second note.
        top = bottom + getDp(20)
        bottom = top + hint3.measuredHeight
        hint3.layout(left, top, left + hint3.measuredWidth, bottom)
    }
}
