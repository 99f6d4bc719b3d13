/*
 * Builds a fixed-height account screen as a hand-laid-out ViewGroup whose children are lazily
 * created text labels, styled text elements, an image, an icon and three white background panels,
 * all attached in init. onMeasure pins the sizes of the panels, styled elements, image and icon,
 * measures every child against the parent specs and reports a constant height. onLayout then
 * places the children one at a time, and several steps read the edges of views placed earlier, so
 * the order of those steps must be kept.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Both constructor parameters go straight to ViewGroup; because attrs defaults to null, the view
 * can also be created from code with only a Context.
 */
class ContentView5 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Three white panels that onLayout stacks down the page; they are added first in init, so they
     * draw beneath the text and image children.
     */
    private val studyBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    private val typeBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    private val payBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    /**
     * Label placed near the top-left corner of the first panel.
     */
    val sign by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "我的账户余额"
        }
    }
    /**
     * No text is set here, so the caller supplies it; onLayout centres it horizontally using
     * whatever width it measures to.
     */
    val studyPoint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
            setTextColor(Color.BLACK)
        }
    }
    val sign2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "添加客服微信：10000000000"
        }
    }
    /**
     * Placed against the right edge on sign2's row; studyType2 plays the same role on payHint's
     * row.
     */
    val studyType by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "点击复制"
        }
    }
    val studyType2 by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "点击复制"
        }
    }
    val studyType3 by lazy {
        BorderTextView4(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF666666.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(28f.dp)
            gravity = Gravity.CENTER
        }
    }
    val payHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "电话联系客服：10000000000(7x24)"
        }
    }
    /**
     * Given a fixed 580 by 88 size in onMeasure and centred horizontally 60 below hint2.
     */
    val payALI by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "点击联系客服微信"
        }
    }
    /**
     * Given a fixed 190 by 190 size and centred, together with hint3, in the space left below
     * payBackground.
     */
    val payWX by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_pay_wx_qr)
        }
    }
    val hintIcon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_pay_study_hint)
        }
    }
    /**
     * Sits to the right of hintIcon; hint2 continues on the next line and shares hint's left edge.
     */
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "本余额可用于购买VIP服务或巧学点，联系客服购买VIP服务"
        }
    }
    val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "或者巧学点等，本数据每日凌晨更新。"
        }
    }
    val hint3 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            text = "可以截图到相册后\n在微信中选扫一扫添加客服"
        }
    }
    val hint4 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "分享者权益：\n1.分享后用户下载登录后得2元\n2.下载的用户录入第一个题目得2元\n3.用户购买VIP后，得10%佣金"
        }
    }

    /**
     * Reading each lazy property here creates it, so every child exists once construction ends.
     * The add order is also the default drawing order.
     */
    init {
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
        addView(hint4)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are reassigned on every measure pass, before measureChildren, so the children are
        // measured with these fixed sizes. Children not listed keep the default params addView
        // gave them, which are wrap-content for a plain ViewGroup.
        studyBackground.setLayoutParams(720.dp, 240.dp)
        typeBackground.setLayoutParams(720.dp, 280.dp)
        payBackground.setLayoutParams(720.dp, 380.dp)

        studyType.setLayoutParams(158.dp, 52.dp)
        studyType2.setLayoutParams(158.dp, 52.dp)
        studyType3.setLayoutParams(158.dp, 52.dp)
        payALI.setLayoutParams(580.dp, 88.dp)
        payWX.setLayoutParams(190.dp, 190.dp)
        hintIcon.setLayoutParams(34.dp, 34.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec through getDefaultSize, but height is always 1460.dp
        // whatever heightMeasureSpec says, so content never grows or shrinks the view.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 1460.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Panels stack from 14 down: the first spans 14 to 254, then a 4 gap, the second spans 258
        // to 538 and the third 538 to 918 (dp units). Panels start at x 0 with a fixed 720 width,
        // whatever this view's width is.
        var top = 14.dp
        var bottom = top + studyBackground.measuredHeight
        var left = 0
        var right = left + studyBackground.measuredWidth
        studyBackground.layout(left, top, right, bottom)

        top = bottom + 4.dp
        bottom = top + typeBackground.measuredHeight
        typeBackground.layout(left, top, right, bottom)

        top = bottom
        bottom = top + payBackground.measuredHeight
        payBackground.layout(left, top, right, bottom)

        top = studyBackground.top + 24.dp
        bottom = top + sign.measuredHeight
        left = 38.dp
        right = left + sign.measuredWidth
        sign.layout(left, top, right, bottom)

        // Centres studyPoint vertically in the first panel, then moves it 20 down; for example, a
        // 60-high label gets top 14 + (240 − 60) / 2 + 20 = 124.
        top = studyBackground.top + (studyBackground.measuredHeight - studyPoint.measuredHeight) / 2 + 20.dp
        bottom = top + studyPoint.measuredHeight
        left = (measuredWidth - studyPoint.measuredWidth) / 2
        right = left + studyPoint.measuredWidth
        studyPoint.layout(left, top, right, bottom)

        top = typeBackground.top + 24.dp
        bottom = top + hintIcon.measuredHeight
        // Treats the icon, a 14 gap and hint as one group and centres the group, so hint must
        // already be measured.
        left = (measuredWidth - hintIcon.measuredWidth - hint.measuredWidth - 14.dp) / 2
        right = left + hintIcon.measuredWidth
        hintIcon.layout(left, top, right, bottom)

        // Centres hint vertically on the icon; its left edge builds on the icon's right edge,
        // which is still held in right.
        top = hintIcon.top + (hintIcon.measuredHeight - hint.measuredHeight) / 2
        bottom = top + hint.measuredHeight
        left = right + 14.dp
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)

        // Starts at hint's bottom and reuses hint's left, so the two lines read as one wrapped
        // paragraph.
        top = bottom
        bottom = top + hint2.measuredHeight
        right = left + hint2.measuredWidth
        hint2.layout(left, top, right, bottom)

        // Depends on hint2 having been laid out, because it reads hint2.bottom.
        top = hint2.bottom + 60.dp
        bottom = top + payALI.measuredHeight
        left = (measuredWidth - payALI.measuredWidth) / 2
        right = left + payALI.measuredWidth
        payALI.layout(left, top, right, bottom)

        // sign2, payHint and hint4 form a left column at x 24, separated by gaps of 80, 60 and 60
        // below payALI.
        top = bottom + 80.dp
        bottom = top + sign2.measuredHeight
        left = 24.dp
        right = left + sign2.measuredWidth
        sign2.layout(left, top, right, bottom)

        top = bottom + 60.dp
        bottom = top + payHint.measuredHeight
        left = 24.dp
        right = left + payHint.measuredWidth
        payHint.layout(left, top, right, bottom)

        top = bottom + 60.dp
        bottom = top + hint4.measuredHeight
        left = 24.dp
        right = left + hint4.measuredWidth
        hint4.layout(left, top, right, bottom)

        // Vertically centred on sign2's row and held 42 from the right edge, so sign2 must be laid
        // out before this step.
        top = sign2.top + (sign2.measuredHeight - studyType.measuredHeight) / 2
        bottom = top + studyType.measuredHeight
        right = measuredWidth - 42.dp
        left = right - studyType.measuredWidth
        studyType.layout(left, top, right, bottom)

        // Same placement as studyType, but centred on payHint's row, which must already be laid
        // out.
        top = payHint.top + (payHint.measuredHeight - studyType2.measuredHeight) / 2
        bottom = top + studyType2.measuredHeight
        right = measuredWidth - 42.dp
        left = right - studyType2.measuredWidth
        studyType2.layout(left, top, right, bottom)

        // payWX and hint3, with a 10 gap between them, are centred as one block below
        // payBackground. With the 1460 height, the 918 panel bottom and the 190 image, the space
        // above the block is (1460 − 918 − 190 − hint3 height − 10) / 2.
        top = payBackground.bottom + (measuredHeight - payBackground.bottom - payWX.measuredHeight - hint3.measuredHeight - 10.dp) / 2
        bottom = top + payWX.measuredHeight
        left = (measuredWidth - payWX.measuredWidth) / 2
        right = left + payWX.measuredWidth
        payWX.layout(left, top, right, bottom)

        // hint3 goes 10 below the image and is centred horizontally on its own measured width.
        top = bottom + 10.dp
        bottom = top + hint3.measuredHeight
        left = (measuredWidth - hint3.measuredWidth) / 2
        right = left + hint3.measuredWidth
        hint3.layout(left, top, right, bottom)
    }
}
