/*
 * Lays out a fixed-size list row with a checkbox image on the left. To its right is a white panel
 * holding a bordered label, a bold description, a date, a thin divider, a count and a rounded
 * action label. Every child is a lazy property that is forced in init by addView, and that call
 * order also sets the drawing order, so the panel is drawn beneath the texts. onMeasure fixes the
 * row size and the explicit child sizes. onLayout then places each child by reading the bounds of
 * children already laid out, so the order of its steps matters.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemSelectContentView(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_checkbox)
            getDp(10).apply { setPadding(this, this, this, this) }
        }
    }

    val background by lazy {
        View(context).apply {
            setBackground(
                RoundRectDrawable(
                    0xFFFFFFFF.toInt(),
                    floatArrayOf(
                        getDp(8f), getDp(8f),
                        0f, 0f,
                        0f, 0f,
                        getDp(8f), getDp(8f)
                    )
                )
            )
        }
    }

    val icon by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat())
            setTextColor(0xFF0360FD.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            border = getDp(1f)
            radii = getDp(8f)
            gravity = Gravity.CENTER
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF999999.toInt())
            text = "2023.02.09"
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFF999999.toInt())
        }
    }

    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF999999.toInt())
            text = "总共:10题"
        }
    }

    val look by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFF0360FD.toInt())
            gravity = Gravity.CENTER
            text = "查看"
            setBackground(RoundRectDrawable(0xFFD7E6FF.toInt(), getDp(30f)))
        }
    }

    init {
        addView(selector)
        addView(background)
        addView(icon)
        addView(des)
        addView(date)
        addView(line)
        addView(count)
        addView(look)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row ignores both measure specs and always reports getDp(720) by getDp(174); the
        // panel gets the same height below, so it fills the row vertically.
        setMeasuredDimension(getDp(720), getDp(174))
        selector.setLayoutParams(getDp(52), getDp(52))
        background.setLayoutParams(getDp(624), getDp(174))
        icon.setLayoutParams(getDp(64), getDp(36))
        line.setLayoutParams(getDp(2), getDp(24))
        look.setLayoutParams(getDp(158), getDp(60))
        // Children with explicit sizes measure to the params just set, while des, date and count
        // keep the default WRAP_CONTENT params from addView and measure to their text.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The panel must be laid out first, because icon, date and look read background.left or
        // background.right, and those hold the new bounds only after this layout call.
        val background1 = background
        val tl = 0
        val br = tl + background1.measuredHeight
        // The panel starts getDp(96) from the left, leaving a gutter for the selector, and its
        // width comes from the getDp(624) param set in onMeasure.
        val ll = getDp(96)
        val rr = ll + background1.measuredWidth
        background1.layout(ll, tl, rr, br)

        val tl1 = getDp(34)
        val br1 = tl1 + icon.measuredHeight
        val ll1 = background.left + getDp(22)
        val rr1 = ll1 + icon.measuredWidth
        icon.layout(ll1, tl1, rr1, br1)

        val icon1 = icon
        // des is centred on the icon's vertical midpoint: with an icon top of 34, an icon height
        // of 36 and a des height of 40, the top is 34 + (36 - 40) / 2 = 32, so taller text extends
        // above the icon.
        val tl2 = icon1.top + (icon1.measuredHeight - des.measuredHeight) / 2
        val br2 = tl2 + des.measuredHeight
        val ll2 = icon1.right + getDp(10)
        val rr2 = ll2 + des.measuredWidth
        des.layout(ll2, tl2, rr2, br2)

        // The date is anchored from the bottom, getDp(34) above the row's bottom edge, which
        // mirrors the icon's getDp(34) offset from the top.
        val br3 = measuredHeight - getDp(34)
        val tl3 = br3 - date.measuredHeight
        val ll3 = background.left + getDp(22)
        val rr3 = ll3 + date.measuredWidth
        date.layout(ll3, tl3, rr3, br3)

        val date1 = date
        // The divider and the count are both centred on the date's vertical midpoint and chained
        // rightward with getDp(12) gaps, so date, then line, must be laid out before count.
        val tl4 = date1.top + (date1.measuredHeight - line.measuredHeight) / 2
        val br4 = tl4 + line.measuredHeight
        val ll4 = date1.right + getDp(12)
        val rr4 = ll4 + line.measuredWidth
        line.layout(ll4, tl4, rr4, br4)

        val date2 = date
        val tl5 = date2.top + (date2.measuredHeight - count.measuredHeight) / 2
        val br5 = tl5 + count.measuredHeight
        val ll5 = line.right + getDp(12)
        val rr5 = ll5 + count.measuredWidth
        count.layout(ll5, tl5, rr5, br5)

        val icon2 = icon
        val tl6 = icon2.top + (icon2.measuredHeight - des.measuredHeight) / 2
        val br6 = tl6 + des.measuredHeight
        val ll6 = icon2.right + getDp(10)
        val rr6 = ll6 + des.measuredWidth
        des.layout(ll6, tl6, rr6, br6)


        val tl7 = (measuredHeight - selector.measuredHeight) / 2
        val br7 = tl7 + selector.measuredHeight
        // The selector is centred horizontally on x = getDp(48), the middle of the getDp(96)
        // gutter: a selector 52 wide gets a left edge of 48 - 26 = 22.
        val ll7 = getDp(48) - selector.measuredWidth / 2
        val rr7 = ll7 + selector.measuredWidth
        selector.layout(ll7, tl7, rr7, br7)

        // Centred vertically, right edge inset from the panel by the same 22dp as the left side.
        val tl8 = (measuredHeight - look.measuredHeight) / 2
        val br8 = tl8 + look.measuredHeight
        // look is pinned to the panel's right edge rather than to the row's, so it moves with
        // background if the panel's left offset or width changes.
        val rr8 = background.right - getDp(22)
        val ll8 = rr8 - look.measuredWidth
        look.layout(ll8, tl8, rr8, br8)
    }

}
