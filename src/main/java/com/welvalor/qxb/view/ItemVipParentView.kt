/*
 * Stacks two children in a fixed-size card: the content view is centred horizontally 20dp below
 * the top, and the icon is centred above it at the very top, so the two overlap. onMeasure fixes
 * the parent at 192 by 236 dp and sets the icon to 128dp wide before measuring children. onLayout
 * then places both from those measured sizes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemVipParentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon by lazy { MyImageView(context).apply { setImageResource(R.drawable.ic_pay_vip_recommended_hint) } }
    val content by lazy { ItemVipView(context) }

    init {
        // Content is added before the icon, so the icon draws above it where they overlap.
        addView(content)
        addView(icon)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(192.dp, 236.dp)
        icon.setLayoutParams(128.dp, WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val iconBottom = 0 + icon.measuredHeight
        val iconLeft = (measuredWidth - icon.measuredWidth) / 2
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, 0, iconRight, iconBottom)

        val contentTop = 20.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
    }
}
