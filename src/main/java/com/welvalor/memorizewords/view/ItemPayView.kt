/*
 * Lays out a payment-method picker with a title line above two option rows built from the nested
 * ItemContentView. Each row holds an icon, a label and a radio-style selector image. The outer
 * view measures all children with its own specs, adds the title, gaps and rows into its height,
 * and stacks them top to bottom in onLayout. The first row starts with its selector selected and
 * the second does not, and nothing shown here changes either afterwards.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemPayView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xff000000.toInt())
            text = "选择支付方式"
        }
    }

    /**
     * This is one option row. Its width comes from the width spec it is given and its height is
     * always 86 units. The icon and label sit on the left and the selector is pinned to the right.
     */
    class ItemContentView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
        val icon: View by lazy {
            View(context)
        }

        val des: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
                setTextColor(0xff666666.toInt())
            }
        }

        val selector: AppCompatImageView by lazy {
            AppCompatImageView(context).apply {
                setImageResource(R.drawable.selector_radio_button_blue)
                setPadding(getDp(10))
            }
        }

        init {
            addView(icon)
            addView(des)
            addView(selector)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Under an UNSPECIFIED width spec, getDefaultSize falls back to suggestedMinimumWidth.
            // Under AT_MOST or EXACTLY it uses the spec size, so the row fills whatever width the
            // parent offers.
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(86))
            icon.setLayoutParams(getDp(54), getDp(54))
            // The selector's 46-unit box includes the 10-unit padding set above on each side,
            // which leaves 26 units for the drawable.
            selector.setLayoutParams(getDp(46), getDp(46))
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val iconT = (measuredHeight - icon.measuredHeight) / 2
            val iconB = iconT + icon.measuredHeight
            val iconL = getDp(56)
            val iconR = iconL + icon.measuredWidth
            icon.layout(iconL, iconT, iconR, iconB)

            // The label is centred vertically on its own, not aligned to the icon's top. A taller
            // text therefore still sits in the middle of the 86-unit row.
            val desT = (measuredHeight - des.measuredHeight) / 2
            val desB = desT + des.measuredHeight
            val desL = icon.right + getDp(26)
            val desR = desL + des.measuredWidth
            des.layout(desL, desT, desR, desB)

            val selectorT = (measuredHeight - selector.measuredHeight) / 2
            val selectorB = selectorT + selector.measuredHeight
            val selectorR = measuredWidth - getDp(36)
            val selectorL = selectorR - selector.measuredWidth
            selector.layout(selectorL, selectorT, selectorR, selectorB)
        }
    }

    val ali: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.drawable.ic_pay_ali)
            des.text = "支付宝"
            selector.isSelected = true
        }
    }

    val wx: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.drawable.ic_pay_wechat)
            des.text = "微信支付"
        }
    }


    init {
        addView(title)
        addView(ali)
        addView(wx)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height is 24dp top offset + title + 28dp gap + ali row + 12dp bottom space. With wx visible it adds a 10dp
        // gap and another 86dp row.
        var height = getDp(24) + title.measuredHeight + getDp(28) + ali.measuredHeight + getDp(12)

        // Only a VISIBLE wx row adds to the height. Both INVISIBLE and GONE leave it out.
        if (wx.visibility == View.VISIBLE) {
            height += getDp(10) + wx.measuredHeight
        }

        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleT = getDp(24)
        val titleB = titleT + title.measuredHeight
        val titleL = getDp(30)
        val titleR = titleL + title.measuredWidth
        title.layout(titleL, titleT, titleR, titleB)

        // Rows start at x 0 and take their measured width, so they fill the parent's available
        // width. With a 45-unit title, titleB is 69, aliT 97, aliB 183, wxT 193 and wxB 279. The
        // 12 trailing units make 291, the height onMeasure gives when wx is visible.
        val aliT = titleB + getDp(28)
        val aliB = aliT + ali.measuredHeight
        val aliL = 0
        val aliR = aliL + ali.measuredWidth
        ali.layout(aliL, aliT, aliR, aliB)

        val wxT = aliB + getDp(10)
        val wxB = wxT + wx.measuredHeight
        val wxL = 0
        val wxR = wxL + wx.measuredWidth
        wx.layout(wxL, wxT, wxR, wxB)
    }
}
