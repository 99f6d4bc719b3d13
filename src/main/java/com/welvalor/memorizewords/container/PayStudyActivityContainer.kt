/*
 * Builds a points-purchase screen entirely in code as a custom ViewGroup with fixed child
 * positions. Each child is created lazily, added once in init, sized in onMeasure and positioned
 * by hand in onLayout. Text, icons and colours are set when a child is created; studyPoint and
 * payHint get no text here. onLayout reads the measured sizes and also the top and bottom of views
 * it has already placed. The order of its layout calls therefore matters.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.actor.myandroidframework.utils.ConfigUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.welvalor.qxb.view.BorderTextView2
import com.welvalor.memorizewords.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * The public views are exposed so the hosting screen can fill in text and attach listeners. The
 * four white band views stay private and only serve as backgrounds.
 */
class PayStudyActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * White band behind the status bar and title row. Its height is computed in onMeasure from the
     * measured heights of statusBar and title.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * White band behind sign2, the three type options and payHint. In onLayout it is stacked 4
     * below studyBackground.
     */
    private val typeBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * White band behind the two pay buttons. The hint rows are placed 62 below its bottom edge.
     */
    private val payBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val sign: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // COMPLEX_UNIT_PX makes the getDp result count as raw pixels, so no further unit
            // conversion is applied to the text size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28.0f))
            setTextColor(Color.BLACK)
            text = "剩余巧学点"
        }
    }

    /**
     * Starts with no text. Its measured width is used to centre it horizontally inside
     * studyBackground.
     */
    val studyPoint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(42.0f))
            setTextColor(Color.BLACK)
        }
    }

    val sign2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28.0f))
            setTextColor(Color.BLACK)
            text = "购买巧学点数量"
        }
    }

    /**
     * Starts with a filled style: white text on a blue fill with a blue border. studyType2 and
     * studyType3 start with grey text, a white fill and a grey border.
     */
    val studyType: BorderTextView2 by lazy {
        BorderTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2.0f)
            border = getDp(1.0f)
            radii = getDp(28.0f)
            gravity = Gravity.CENTER
        }
    }

    val studyType2: BorderTextView2 by lazy {
        BorderTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF666666.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2.0f)
            border = getDp(1.0f)
            radii = getDp(28.0f)
            gravity = Gravity.CENTER
        }
    }

    val studyType3: BorderTextView2 by lazy {
        BorderTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF666666.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2.0f)
            border = getDp(1.0f)
            radii = getDp(28.0f)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Starts with no text. onLayout centres it horizontally 58 below the row of type options.
     */
    val payHint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28.0f))
            setTextColor(0xFF296CD6.toInt())
        }
    }

    /**
     * payALI and payWX share the same style and size (580 by 88). They are stacked in
     * payBackground and differ only in their label.
     */
    val payALI: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(44.0f))
            gravity = Gravity.CENTER
            text = "支付宝支付"
        }
    }

    val payWX: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(44.0f))
            gravity = Gravity.CENTER
            text = "微信支付"
        }
    }

    /**
     * Fixed to 34 by 34 in onMeasure. It is laid out left of hint, and the two are centred as one
     * unit.
     */
    val hintIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_pay_study_hint)
        }
    }

    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24.0f))
            setTextColor(0xFF666666.toInt())
            text = "1、易错题课程和真题试卷属于增值服务，需要单独购买"
        }
    }

    val hint2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24.0f))
            setTextColor(0xFF666666.toInt())
            text = "巧学点兑换；"
        }
    }

    val hint3: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24.0f))
            setTextColor(0xFF666666.toInt())
            text = "2、虚拟产品一经售出，概不退款，请谨慎购买。"
        }
    }

    /**
     * Gets no size here. Its measured height sets where the title row starts and how tall
     * titleBackground becomes.
     */
    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("我的巧学点")
    }

    /**
     * The padding is inside the fixed 48 by 46 size set in onMeasure, so it shrinks the drawn
     * arrow rather than enlarging the view.
     */
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val detail: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24.0f))
            setTextColor(0xFF296CD6.toInt())
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            text = "巧学点明细"
            // Only shown in debug builds or in the layout editor
            visibility =
                if (this@PayStudyActivityContainer.isInEditMode || ConfigUtils.IS_APP_DEBUG) View.VISIBLE else View.GONE
        }
    }

    private val studyBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * ViewGroup draws children in the order they were added. Adding the background bands first
     * keeps them beneath the texts and buttons.
     */
    init {
        setBackgroundColor(-789517)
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

    /**
     * Fixed sizes are reapplied on every measure pass before the children are measured, so these
     * values override any layout params set from outside.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first, because the band widths below use measuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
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
        // measureChildren skips GONE children, so detail keeps a zero size when it is hidden.
        // titleBackground is measured here too, then measured again below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background covers the status bar and the title row
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Coordinates are relative to this container, so the left and top arguments are ignored. oT
     * and oL track the running offset below the title band.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var l: Int
        var t: Int
        var r: Int
        var b: Int
        var oT = 0
        var oL = 0
        l = oL
        t = oT
        r = oL + measuredWidth
        b = oT + statusBar.measuredHeight
        statusBar.layout(l, t, r, b)
        // Title sits 24 below the status bar and is centred horizontally, matching the 24 + 24
        // margins counted into titleBackground's height.
        t = statusBar.bottom + getDp(24)
        b = t + title.measuredHeight
        l = (measuredWidth - title.measuredWidth) / 2
        r = l + title.measuredWidth
        title.layout(l, t, r, b)
        // back and detail are centred vertically on the title row, each inset 38 from its side.
        // Example: title height 40 and back height 46 give t = title.top - 3.
        t = title.top + (title.measuredHeight - back.measuredHeight) / 2
        b = t + back.measuredHeight
        l = getDp(38)
        r = l + back.measuredWidth
        back.layout(l, t, r, b)
        t = title.top + (title.measuredHeight - detail.measuredHeight) / 2
        b = t + detail.measuredHeight
        r = (measuredWidth - getDp(38))
        l = r - detail.measuredWidth
        detail.layout(l, t, r, b)
        // Only after this does oL hold the full width, which is reused as the right edge of the
        // three bands.
        oT += titleBackground.measuredHeight
        oL += titleBackground.measuredWidth
        titleBackground.layout(0, 0, oL, oT)
        // The bands are stacked with gaps of 14, 4 and 4. Each band's top reuses the bottom b of
        // the one before.
        t = oT + getDp(14)
        b = t + studyBackground.measuredHeight
        l = 0
        r = oL
        studyBackground.layout(l, t, r, b)
        t = b + getDp(4)
        b = t + typeBackground.measuredHeight
        typeBackground.layout(l, t, r, b)
        t = b + getDp(4)
        b = t + payBackground.measuredHeight
        payBackground.layout(l, t, r, b)
        // sign sits 24 below the band top, while studyPoint is centred in both directions within
        // the same band.
        t = studyBackground.top + getDp(24)
        b = t + sign.measuredHeight
        l = getDp(38)
        r = l + sign.measuredWidth
        sign.layout(l, t, r, b)
        t = studyBackground.top + (studyBackground.measuredHeight - studyPoint.measuredHeight) / 2
        b = t + studyPoint.measuredHeight
        l = (measuredWidth - studyPoint.measuredWidth) / 2
        r = l + studyPoint.measuredWidth
        studyPoint.layout(l, t, r, b)
        t = typeBackground.top + getDp(24)
        b = t + sign2.measuredHeight
        l = getDp(38)
        r = l + sign2.measuredWidth
        sign2.layout(l, t, r, b)
        // All three options share t and b. studyType is 32 from the left, studyType2 is centred,
        // and studyType3 is 32 from the right. Example: width 750 and option width 210 give
        // studyType2 l = 270.
        t = b + getDp(40)
        b = t + studyType.measuredHeight
        l = getDp(32)
        r = l + studyType.measuredWidth
        studyType.layout(l, t, r, b)
        l = (measuredWidth - studyType2.measuredWidth) / 2
        r = l + studyType2.measuredWidth
        studyType2.layout(l, t, r, b)
        r = measuredWidth - getDp(32)
        l = r - studyType3.measuredWidth
        studyType3.layout(l, t, r, b)
        t = b + getDp(58)
        b = t + payHint.measuredHeight
        l = (measuredWidth - payHint.measuredWidth) / 2
        r = l + payHint.measuredWidth
        payHint.layout(l, t, r, b)
        // payALI starts 36 into payBackground, and payWX sits 40 below it, both centred
        // horizontally.
        t = payBackground.top + getDp(36)
        b = t + payALI.measuredHeight
        l = (measuredWidth - payALI.measuredWidth) / 2
        r = l + payALI.measuredWidth
        payALI.layout(l, t, r, b)
        t = b + getDp(40)
        b = t + payWX.measuredHeight
        l = (measuredWidth - payWX.measuredWidth) / 2
        r = l + payWX.measuredWidth
        payWX.layout(l, t, r, b)
        // The icon, a 14 gap and hint are centred as one unit. Example: width 750, icon 34 and
        // hint 500 give l = (750 - 34 - 500 - 14) / 2 = 101.
        t = payBackground.bottom + getDp(62)
        b = t + hintIcon.measuredHeight
        l = (measuredWidth - hintIcon.measuredWidth - hint.measuredWidth - getDp(14)) / 2
        r = l + hintIcon.measuredWidth
        hintIcon.layout(l, t, r, b)
        // hint is centred vertically on the icon, so a tall hint can start above the icon's top.
        t = hintIcon.top + (hintIcon.measuredHeight - hint.measuredHeight) / 2
        b = t + hint.measuredHeight
        l = r + getDp(14)
        r = l + hint.measuredWidth
        hint.layout(l, t, r, b)
        // hint2 reuses hint's left edge l, so it lines up under hint as a continuation line
        // directly below it.
        t = b
        b = t + hint2.measuredHeight
        r = l + hint2.measuredWidth
        hint2.layout(l, t, r, b)
        // hint3 also keeps hint's left edge and is placed 20 below hint2.
        t = b + getDp(20)
        b = t + hint3.measuredHeight
        r = l + hint3.measuredWidth
        hint3.layout(l, t, r, b)
    }
}
