/*
 * Builds a dialog panel with a close icon in the top-right corner, a message view, two outlined
 * pill buttons and two thin white separator views, with a drawable resource as its background. The
 * panel's size comes from the parent's measure specs alone. onMeasure then gives every child a
 * fixed size and measures it. onLayout positions close, cancel and sure from the container's
 * measured size and those children's measured sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class HintDialog3Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_white_circle2)
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF333333.toInt())
            // A transparent fill lets the panel background show through the outlined cancel
            // button, unlike the filled sure button.
            backgroundPaint.color = Color.TRANSPARENT
            backgroundBorderPaint.apply {
                color = 0xFF333333.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(32f.dp)
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-1)
            backgroundPaint.color = 0xFF333333.toInt()
            backgroundBorderPaint.apply {
                color = 0xFF333333.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(32f.dp)
            gravity = Gravity.CENTER
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(-1)
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(-1)
        }
    }

    init {
        isClickable = true
        setBackgroundResource(R.drawable.bg_pay_vip_hint_exit)
        addView(content)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
        // close is added last, so it draws above the other children and gets first chance at
        // touches where they overlap.
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This must run first, because line's width below is read from measuredWidth, which holds
        // this pass's value only after super.onMeasure has set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        content.setLayoutParams(420.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(194.dp, 64.dp)
        sure.setLayoutParams(194.dp, 64.dp)

        close.setLayoutParams(52.dp, 52.dp)
        // The width follows the panel's own measured width, so this separator spans the full
        // panel.
        line.setLayoutParams(measuredWidth, 2.dp)
        line2.setLayoutParams(2.dp, 80.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // close sits 28dp in from the top and right edges, at its fixed 52dp square size.
        close.apply {
            val top = 28.dp
            val bottom = top + measuredHeight
            val right = this@HintDialog3Container.measuredWidth - 28.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        // The buttons share a bottom edge 42dp above the panel's bottom, each 50dp in from its
        // side. The panel must be wide enough for both: at 600px wide, with 50.dp as 100px and
        // 194.dp as 388px, cancel spans 100–488 and sure spans 112–500, so they overlap.
        cancel.apply {
            val bottom = this@HintDialog3Container.measuredHeight - 42.dp
            val top = bottom - measuredHeight
            val left = 50.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            val bottom = this@HintDialog3Container.measuredHeight - 42.dp
            // sure takes cancel's measured height; both carry identical 64dp-high params, so they
            // measure equally tall.
            val top = bottom - cancel.measuredHeight
            val right = this@HintDialog3Container.measuredWidth - 50.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
