/*
 * Draws a fixed-height row with a label, a rounded VIP badge just after it, and an image from
 * R.drawable.selector_radio_button at the right edge, positioning all three by hand. The lazy
 * children are created and added in init, so they exist before measuring. onMeasure fixes the row
 * height, sets explicit sizes for the badge and selector, then measures all three. onLayout places
 * the label first, because the badge's left edge depends on the label's right edge. The selector
 * is anchored to the row's right side independently of the other two.
 */
package com.welvalor.qxb.print.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff666666u.toInt())
            text = "以Word发送"
        }
    }
    /**
     * Badge drawn by MyTextView, with its fill set through backgroundPaint and its corners through
     * setRadii. Gravity centers the text inside the getDp(28) height set in onMeasure.
     */
    val vip by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xffffffffu.toInt())
            backgroundPaint.color = 0xff296cd6u.toInt()
            setRadii(getDp(14f))
            gravity = Gravity.CENTER
            setPadding(getDp(14),0,getDp(14),0)
            text = "VIP"
        }
    }
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
        }
    }

    init {
        addView(des)
        addView(vip)
        addView(selector)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width follows the parent's spec through getDefaultSize, while the height is always
        // getDp(86).
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(86)
        )

        selector.setLayoutParams(getDp(46), getDp(46))
        // The badge keeps a wrap-content width, so a longer badge text widens it, but its height
        // is fixed. The params are set before measureChildren, which reads them.
        vip.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(28))

        // Children are measured with the parent's incoming specs, not with the fixed row height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Carries the label's right edge out of its apply block so the badge can be placed after
        // it.
        var desRight = 0
        des.apply {
            // Vertical centering with integer division; a row of 86 and a child of 28 gives top
            // 29.
            val top = (this@ItemContentView2.measuredHeight - des.measuredHeight).div(2)
            val bottom = top + des.measuredHeight
            val left = getDp(46)
            desRight = left + des.measuredWidth
            layout(
                left,
                top,
                desRight,
                bottom
            )
        }

        vip.apply {
            val top = (this@ItemContentView2.measuredHeight - vip.measuredHeight).div(2)
            val bottom = top + vip.measuredHeight
            // The badge starts getDp(20) past the label's right edge. With the label at left L and
            // measured width W, the badge spans from L + W + getDp(20) to that value plus its
            // measured width.
            val left = desRight + getDp(20)
            val right = left + vip.measuredWidth
            layout(left, top, right, bottom)
        }

        selector.apply {
            val top = (this@ItemContentView2.measuredHeight - selector.measuredHeight).div(2)
            val bottom = top + selector.measuredHeight
            // The selector's right edge is inset getDp(36) from the row width, and the selector
            // extends leftward by its measured width.
            val right = this@ItemContentView2.measuredWidth - getDp(36)
            layout(
                right - selector.measuredWidth,
                top,
                right,
                bottom
            )
        }
    }
}
