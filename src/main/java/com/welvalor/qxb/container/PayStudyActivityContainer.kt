/*
 * Builds a fixed screen in code: a white title band, three white content bands, a row of three
 * option buttons, two wide rounded buttons and footnote text, all on a light grey page background.
 * Every child is created lazily, but the addView calls in init create all of them at construction,
 * and their order sets drawing order so the white bands sit beneath the text placed on them.
 * onMeasure gives most children fixed sizes, measures them, then re-measures the title band from
 * the status bar and title heights. onLayout stacks each band below the previous one and places
 * content relative to those bands, so it needs both measure steps to have run.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView4
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Extends ViewGroup directly, so only the onMeasure and onLayout overrides below position the
 * children; attrs is only handed to the superclass.
 */
class PayStudyActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * No layout params are set for statusBar here, so its height comes from whatever params it
     * carries when measured, and everything in the title band is pushed down by that height.
     */
    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("我的巧学点")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    /**
     * Starts GONE, so measureChildren skips it and onLayout places it with its last measured size
     * (zero before any measure) at the right margin; it takes no space until made visible.
     */
    val detail: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // Text sizes use COMPLEX_UNIT_PX with values already passed through getDp, so the
            // platform applies no further scaling to them.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xFF296CD6.toInt())
            val p = 10.getDp()
            setPadding(p, p, p, p)
            text = "巧学点明细"
            visibility = GONE
        }
    }

    /**
     * The four white bands are plain Views that are only drawn behind content; their positions are
     * the anchors the visible controls are laid out from.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val studyBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val typeBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val payBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val sign: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "剩余巧学点"
        }
    }

    val studyPoint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.getDp())
            setTextColor(Color.BLACK)
        }
    }

    val sign2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            text = "购买巧学点数量"
        }
    }

    /**
     * studyType starts filled with the accent colour and white text (-0x1 is the ARGB int with
     * every bit set, opaque white), while studyType2 and studyType3 start white with grey text and
     * border; no text is set on any of the three here.
     */
    val studyType: BorderTextView4 by lazy {
        BorderTextView4(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(-0x1)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            setBorder(1f.getDp())
            setRadii(28f.getDp())
            gravity = Gravity.CENTER
        }
    }

    val studyType2: BorderTextView4 by lazy {
        BorderTextView4(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF666666.toInt()
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            setBorder(1f.getDp())
            setRadii(28f.getDp())
            gravity = Gravity.CENTER
        }
    }

    val studyType3: BorderTextView4 by lazy {
        BorderTextView4(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF666666.toInt()
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            setBorder(1f.getDp())
            setRadii(28f.getDp())
            gravity = Gravity.CENTER
        }
    }

    /**
     * No text is set here; onLayout centres it horizontally from whatever width it measures to.
     */
    val payHint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF296CD6.toInt())
        }
    }

    val payALI: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(-0x1)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            text = "支付宝支付"
        }
    }

    val payWX: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(-0x1)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            text = "微信支付"
        }
    }

    val hintIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_pay_study_hint)
        }
    }

    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xFF666666.toInt())
            text = "1、易错题课程和真题试卷属于增值服务，需要单独购买"
        }
    }

    val hint2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xFF666666.toInt())
            text = "巧学点兑换；"
        }
    }

    val hint3: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xFF666666.toInt())
            text = "2、虚拟产品一经售出，概不退款，请谨慎购买。"
        }
    }

    /**
     * addView order is drawing order: titleBackground goes first so statusBar, back, title and
     * detail draw over it, and the other bands go in before the texts and buttons laid over them.
     * Each addView also runs that property's lazy initializer.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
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
     * super.onMeasure sizes this container straight from the specs, not from its children, so it
     * takes the size the parent offers and content lower down is laid out past its bottom.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Params must be assigned before measureChildren, which measures every non-GONE child
        // against its own params; children not given params here keep those from addView or from
        // callers.
        back.setLayoutParams(48.getDp(), 46.getDp())
        // measuredWidth is only valid after super.onMeasure above, so the bands always match the
        // container's width.
        studyBackground.setLayoutParams(measuredWidth, 260.getDp())
        typeBackground.setLayoutParams(measuredWidth, 280.getDp())
        payBackground.setLayoutParams(measuredWidth, 296.getDp())
        studyType.setLayoutParams(210.getDp(), 56.getDp())
        studyType2.setLayoutParams(210.getDp(), 56.getDp())
        studyType3.setLayoutParams(210.getDp(), 56.getDp())
        payALI.setLayoutParams(580.getDp(), 88.getDp())
        payWX.setLayoutParams(580.getDp(), 88.getDp())
        hintIcon.setLayoutParams(34.getDp(), 34.getDp())

        // titleBackground is measured once here with its old params and then measured again,
        // because its height needs statusBar.measuredHeight and title.measuredHeight, which only
        // exist after this pass; setLayoutParams yields a View, which is passed straight to
        // measureChild.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background spans the status bar and the title with its vertical margins
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.getDp() + 24.getDp()),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * The l, t, r and b arguments are ignored; positions come from the container's measuredWidth
     * and from children placed earlier in this method, so block order matters: back and detail
     * read title.top, and the bands read titleBackground.bottom.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            val top = statusBar.bottom + 24.getDp()
            val bottom = top + measuredHeight
            // Inside apply, a bare measuredWidth is the child's, so the container's width needs
            // the this@PayStudyActivityContainer qualifier; for a 720-wide container and a
            // 200-wide title, left is 260 and right 460.
            val left = (this@PayStudyActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centres back vertically on the title: with a 60-high title and a 46-high back, top
            // is title.top + 7.
            val top = title.top + (title.measuredHeight - back.measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        detail.apply {
            val top = title.top + (title.measuredHeight - detail.measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@PayStudyActivityContainer.measuredWidth - 38.getDp()
            val left = right - detail.measuredWidth
            layout(left, top, right, bottom)
        }
        // Its bottom equals title.bottom plus the same 24 getDp gap that sits above the title, so
        // the title has equal space above and below inside the white band.
        titleBackground.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        studyBackground.apply {
            // The bands stack with gaps (14 under the title band, 4 between the others) where the
            // grey container background shows through; widths come from titleBackground, which
            // matches the container width.
            val top = titleBackground.bottom + 14.getDp()
            val bottom = top + measuredHeight
            val left = 0
            val right = left + titleBackground.measuredWidth
            layout(left, top, right, bottom)
        }
        typeBackground.apply {
            val top = studyBackground.bottom + 4.getDp()
            val bottom = top + measuredHeight
            val left = 0
            val right = left + titleBackground.measuredWidth
            layout(left, top, right, bottom)
        }
        payBackground.apply {
            val top = typeBackground.bottom + 4.getDp()
            val bottom = top + measuredHeight
            val left = 0
            val right = left + titleBackground.measuredWidth
            layout(left, top, right, bottom)
        }
        sign.apply {
            val top = studyBackground.top + 24.getDp()
            val bottom = top + measuredHeight
            val left = 38.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        studyPoint.apply {
            // Centred both ways inside studyBackground, while sign sits at the band's top-left.
            val top = studyBackground.top + (studyBackground.measuredHeight - studyPoint.measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = (this@PayStudyActivityContainer.measuredWidth - studyPoint.measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sign2.apply {
            val top = typeBackground.top + 24.getDp()
            val bottom = top + measuredHeight
            val left = 38.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        studyType.apply {
            // The option row hangs off sign2's bottom rather than off typeBackground, so a change
            // in sign2's text height moves the whole row and payHint with it.
            val top = sign2.bottom + 40.getDp()
            val bottom = top + measuredHeight
            val left = 32.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        studyType2.apply {
            // studyType2 and studyType3 copy studyType's top and bottom instead of using their own
            // heights, so all three share one row; with getDp giving 32 and 210 and a 720-wide
            // container, they span 32 to 242, 255 to 465 and 478 to 688, leaving 13 between each.
            val top = studyType.top
            val bottom = studyType.bottom
            val left = (this@PayStudyActivityContainer.measuredWidth - studyType2.measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        studyType3.apply {
            val top = studyType.top
            val bottom = studyType.bottom
            val right = this@PayStudyActivityContainer.measuredWidth - 32.getDp()
            val left = right - studyType3.measuredWidth
            layout(left, top, right, bottom)
        }
        payHint.apply {
            val top = studyType.bottom + 58.getDp()
            val bottom = top + measuredHeight
            val left = (this@PayStudyActivityContainer.measuredWidth - payHint.measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        payALI.apply {
            // payALI sits 36 below payBackground's top and payWX 40 below payALI; in getDp units
            // that uses 36 + 88 + 40 + 88 = 252 of the band's 296.
            val top = payBackground.top + 36.getDp()
            val bottom = top + measuredHeight
            val left = (this@PayStudyActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        payWX.apply {
            val top = payALI.bottom + 40.getDp()
            val bottom = top + measuredHeight
            val left = (this@PayStudyActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        hintIcon.apply {
            val top = payBackground.bottom + 62.getDp()
            val bottom = top + measuredHeight
            // Centres icon, 14 gap and hint as one group: for a 720-wide container, a 34-wide icon
            // and a 400-wide hint, left is 136, hint starts at 184 and ends at 584, leaving 136 on
            // each side.
            val left = (this@PayStudyActivityContainer.measuredWidth - hintIcon.measuredWidth - hint.measuredWidth - 14.getDp()) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        hint.apply {
            // hint is centred vertically on the icon, so for a 34-high icon and a 30-high line it
            // starts 2 below hintIcon.top.
            val top = hintIcon.top + (hintIcon.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = hintIcon.right + 14.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        hint2.apply {
            // Inside hint2.apply a bare hint resolves to hint2's own TextView hint property, so
            // the container's hint view is reached through this@PayStudyActivityContainer; hint2
            // continues directly under hint, on its left edge, with no gap.
            val top = this@PayStudyActivityContainer.hint.bottom
            val bottom = top + measuredHeight
            val left = this@PayStudyActivityContainer.hint.left
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        hint3.apply {
            // hint3 starts 20 below hint2 and aligns to hint rather than to the icon, so all three
            // text lines share one left edge.
            val top = hint2.bottom + 20.getDp()
            val bottom = top + measuredHeight
            val left = this@PayStudyActivityContainer.hint.left
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
