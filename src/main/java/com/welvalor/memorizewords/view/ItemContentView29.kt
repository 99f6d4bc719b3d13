/*
 * Draws a fixed-height row with an icon and a description on the left and a radio-style selector
 * image on the right. The three children are created lazily and added in init, so they exist once
 * construction ends. onMeasure fixes the row height and the icon and selector sizes, and onLayout
 * places each child from those measured sizes.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 原生付费按钮
 */
class ItemContentView29(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * A plain view that shows its image as a background; outside edit mode it stays blank until a
     * background is set on it.
     */
    val icon: View by lazy {
        View(context).apply {
            if (this@ItemContentView29.isInEditMode)
                setBackgroundResource(R.drawable.ic_pay_ali)
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff666666.toInt())
            if (this@ItemContentView29.isInEditMode)
                text = "description"
        }
    }

    val selector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button_blue)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(selector)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always getDp(86) whatever the height spec says; width follows the spec, or the
        // suggested minimum when the spec is unspecified.
        setMeasuredDimension(ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(86))

        icon.setLayoutParams(getDp(54), getDp(54))

        selector.setLayoutParams(getDp(46), getDp(46))

        // measureChildren reads each child's layout params, so the icon and selector sizes set
        // above must come first; des keeps ViewGroup's default wrap-content params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child is centred vertically; with a measured height of 86 and an icon of 54, top is
        // (86 - 54) / 2 = 16.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = getDp(56)
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + getDp(26)
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        top = (measuredHeight - selector.measuredHeight) / 2
        bottom = top + selector.measuredHeight
        right = measuredWidth - getDp(36)
        left = right - selector.measuredWidth
        selector.layout(left, top, right, bottom)
    }

}
