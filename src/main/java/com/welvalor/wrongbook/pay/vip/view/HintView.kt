/*
 * Shows a fixed auto-renewal hint with a 24dp icon after it, in a single 30dp-tall row. onMeasure
 * sizes both children and adds their widths to a 10dp gap. onLayout then puts the text at the left
 * and the icon after it, each centred vertically.
 */
package com.welvalor.wrongbook.pay.vip.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.pay.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class HintView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_pay_vip_hint)
        }
    }

    private val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff666666.toInt())
            text = "到期自动续费，可随时取消"
        }
    }

    init {
        addView(icon)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reset on every measure pass, so measureChildren always uses 24dp for
        // the icon and wrap-content for the text.
        setLayoutParams(icon, 24.dp, 24.dp)
        setLayoutParams(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The width includes the same 10dp gap that onLayout leaves between text and icon. The
        // height ignores heightMeasureSpec and stays at 30dp.
        setMeasuredDimension(icon.measuredWidth + hint.measuredWidth + 10.dp, 30.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // icon 的位置在右边,边距文字 10dp
        var left = 0
        // Vertical centring: in the 30dp view, text 20dp tall gets top (30-20)/2 = 5dp.
        var top = (measuredHeight - hint.measuredHeight) / 2
        var right = left + hint.measuredWidth
        var bottom = top + hint.measuredHeight
        hint.layout(left, top, right, bottom)

        left = right + 10.dp
        top = (measuredHeight - icon.measuredHeight) / 2
        right = left + icon.measuredWidth
        bottom = top + icon.measuredHeight
        icon.layout(left, top, right, bottom)
    }
}
