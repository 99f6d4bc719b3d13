/*
 * Shows an icon above a title and a description, all centred horizontally in a card of fixed 212dp
 * height. onMeasure gives the icon a 100dp square and measures the two texts with the parent's
 * specs. onLayout stacks the three with gaps of 16dp and 4dp.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemPrivilegeView : ViewGroup {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(icon)
        addView(title)
        addView(des)
    }

    val icon by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.drawable.bg_pay_privilege)
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.rgb(125, 76, 9))
            this.gravity = Gravity.CENTER
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.dp)
            setTextColor(Color.rgb(125, 76, 9))
            this.gravity = Gravity.CENTER
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the icon's size is set here; the texts keep the wrap-content params that ViewGroup
        // gives views added without params.
        icon.setLayoutParams(100.dp, 100.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height stays 212dp whatever the text sizes. A 100dp icon plus the 16dp and 4dp gaps
        // leaves 92dp for both texts together.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            212.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + icon.measuredHeight
        // Each child is centred by halving the leftover width; for example, a 300dp card puts the
        // 100dp icon at left 100dp.
        var left = (measuredWidth - icon.measuredWidth) / 2
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        top = bottom + 16.dp
        bottom = top + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        top = bottom + 4.dp
        bottom = top + des.measuredHeight
        left = (measuredWidth - des.measuredWidth) / 2
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
    }
}
