/*
 * Lays out a payment-method picker: a title followed by two rows built from the nested
 * ItemContentView, one for Alipay and one for WeChat Pay. The outer view measures all children
 * first, then sums their heights with fixed gaps, and counts the WeChat row only when it is
 * visible. Each row is a fixed-height strip with an icon and a label on the left and a padded
 * radio image on the right, all centred vertically. Only the Alipay row's selector starts
 * selected, and nothing in these classes changes that selection.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemPayView(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xFF000000.toInt())
            text = "选择支付方式"
        }
    }

    val ali by lazy {
        ItemContentView(context).apply {
            // The icon is a plain View, so the logo is set as its background and stretched to the
            // 54dp square the row gives it in onMeasure.
            icon.setBackgroundResource(R.drawable.ic_pay_ali)
            des.text = "支付宝"
            selector.isSelected = true
        }
    }

    val wx by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.drawable.ic_login_wechat)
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
        // Height is 24dp top offset + title + 28dp gap + Alipay row + 12dp bottom margin. With 86dp
        // rows, a visible WeChat row adds another 10dp + 86dp.
        var height = getDp(24) + title.measuredHeight +
                getDp(28) + ali.measuredHeight +
                getDp(12)
        if (wx.visibility == VISIBLE) {
            height += getDp(10) + wx.measuredHeight
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    /**
     * Children are stacked from the top using the same offsets that onMeasure adds up, so the two
     * methods must change together. Rows start at x = 0 and take the width they measured.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val title_t = getDp(24)
        val title_b = title_t + title.measuredHeight
        val title_l = getDp(30)
        val title_r = title_l + title.measuredWidth
        title.layout(title_l, title_t, title_r, title_b)

        val ali_t = title_b + getDp(28)
        val ali_b = ali_t + ali.measuredHeight
        val ali_r = 0 + ali.measuredWidth
        ali.layout(0, ali_t, ali_r, ali_b)

        // The WeChat row is positioned regardless of its visibility, while onMeasure counts its
        // 10dp gap and height only when it is VISIBLE.
        val wx_t = ali_b + getDp(10)
        val wx_b = wx_t + wx.measuredHeight
        val wx_r = 0 + wx.measuredWidth
        wx.layout(0, wx_t, wx_r, wx_b)
    }

    /**
     * One payment row. Its height is fixed at 86dp, and its width comes from getDefaultSize on the
     * parent's spec. For a wrap-content child under an exact or at-most spec, that is the full
     * width offered.
     */
    class ItemContentView(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

        val icon by lazy { View(context) }

        val des by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
                setTextColor(0xFF666666.toInt())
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
            addView(icon)
            addView(des)
            addView(selector)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(86))
            // The icon and selector sizes are set as layout params before measureChildren, so they
            // are measured at exactly 54dp and 46dp. The 10dp padding on every side leaves the
            // radio image a 26dp square inside the selector.
            icon.setLayoutParams(getDp(54), getDp(54))
            selector.setLayoutParams(getDp(46), getDp(46))
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }


        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // All three children are centred in the 86dp height: the icon's top lands at (86 − 54)
            // / 2 = 16dp and the selector's at (86 − 46) / 2 = 20dp.
            val icon_t = (measuredHeight - icon.measuredHeight) / 2
            val icon_b = icon_t + icon.measuredHeight
            val icon_l = getDp(56)
            val icon_r = icon_l + icon.measuredWidth
            icon.layout(icon_l, icon_t, icon_r, icon_b)

            val des_t = (measuredHeight - des.measuredHeight) / 2
            val des_b = des_t + des.measuredHeight
            // icon.right was just set by the layout call above, so the label starts at 56 + 54 +
            // 26 = 136dp.
            val des_l = icon.right + getDp(26)
            val des_r = des_l + des.measuredWidth
            des.layout(des_l, des_t, des_r, des_b)

            val selector_t = (measuredHeight - selector.measuredHeight) / 2
            val selector_b = selector_t + selector.measuredHeight
            // The selector is anchored 36dp from the right edge, so it tracks the row width while
            // the icon and label stay at fixed offsets from the left.
            val selector_r = measuredWidth - getDp(36)
            val selector_l = selector_r - selector.measuredWidth
            selector.layout(selector_l, selector_t, selector_r, selector_b)
        }
    }
}
