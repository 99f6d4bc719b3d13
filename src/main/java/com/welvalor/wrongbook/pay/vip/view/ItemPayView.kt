/*
 * A payment-method picker: a title above two rows, Alipay and WeChat Pay. Each row is an
 * ItemContentView holding an icon, a label and a selector image. The Alipay row starts with its
 * selector selected, and nothing in this class changes selection afterwards, so callers toggle
 * selector.isSelected through the public ali and wx properties. The section is fixed at 268dp
 * tall.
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
import androidx.core.view.setPadding
import com.welvalor.wrongbook.pay.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemPayView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            text = "选择支付方式"
        }
    }

    val ali: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_pay_ali)
            des.text = "支付宝"
            // Alipay is the initial choice; the wx selector is left unselected.
            selector.isSelected = true
        }
    }

    val wx: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_pay_wechat)
            des.text = "微信支付"
        }
    }

    init {
        addView(title)
        addView(ali)
        addView(wx)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height stays at 268dp regardless of the spec; the title and both rows are placed
        // inside that space.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            268.dp
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top = 24.dp
        left = 30.dp
        var right = left + title.measuredWidth
        var bottom = top + title.measuredHeight
        title.layout(left, top, right, bottom)

        // Rows start at x = 0 and span their measured width, so their own padding comes from
        // ItemContentView's internal offsets.
        top = bottom + 28.dp
        left = 0
        right = left + ali.measuredWidth
        bottom = top + ali.measuredHeight
        ali.layout(left, top, right, bottom)

        // The wx row sits 10dp below the bottom of the ali row.
        top = bottom + 10.dp
        left = 0
        right = left + wx.measuredWidth
        bottom = top + wx.measuredHeight
        wx.layout(left, top, right, bottom)
    }

    /**
     * One payment row, 86dp tall, with all children centred vertically. The icon sits 56dp from
     * the left, the label 26dp after the icon, and the selector 36dp from the right edge.
     */
    class ItemContentView(
        context: Context,
        attrs: AttributeSet? = null
    ) : ViewGroup(context, attrs) {

        val icon: View by lazy {
            View(context)
        }

        val des: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
                setTextColor(0xff666666.toInt())
            }
        }

        val selector: AppCompatImageView by lazy {
            AppCompatImageView(context).apply {
                setImageResource(R.drawable.ic_core_circle_point_selector)
                // A 10dp padding inside the 46dp selector box leaves 26dp for the drawable.
                setPadding(10.dp)
            }
        }

        init {
            addView(icon)
            addView(des)
            addView(selector)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                86.dp
            )
            // Fixed sizes are set before measureChildren, so the icon measures 54dp and the
            // selector 46dp, while des keeps its default params.
            setLayoutParams(icon, 54.dp, 54.dp)
            setLayoutParams(selector, 46.dp, 46.dp)
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            var left = 56.dp
            // Icon centring: (86-54)/2 = 16dp from the top.
            var top = (measuredHeight - icon.measuredHeight) / 2
            var right = left + icon.measuredWidth
            var bottom = top + icon.measuredHeight
            icon.layout(left, top, right, bottom)

            // This reads icon.right, which the icon.layout call above has just set, so it has to
            // follow that call.
            left = icon.right + 26.dp
            top = (measuredHeight - des.measuredHeight) / 2
            right = left + des.measuredWidth
            bottom = top + des.measuredHeight
            des.layout(left, top, right, bottom)

            // Right alignment: on a 720dp row the selector spans from 638dp to 684dp.
            right = measuredWidth - 36.dp
            left = right - selector.measuredWidth
            top = (measuredHeight - selector.measuredHeight) / 2
            bottom = top + selector.measuredHeight
            selector.layout(left, top, right, bottom)
        }
    }
}
