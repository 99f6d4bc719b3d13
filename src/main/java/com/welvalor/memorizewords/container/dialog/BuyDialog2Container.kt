/*
 * Builds a white dialog card with rounded corners. The card holds a close icon, a bold title, body
 * text and a full-width action label, with a thin rule between the body and the label. Children
 * are created lazily on first access, which happens when init adds them. onMeasure lets the base
 * class size the card from the parent's specs, then sets the child sizes that depend on that width
 * before measuring the children. onLayout pins the close icon top-right and the action label to
 * the bottom, puts the rule just above the label, and centers the title and text in the space
 * above the rule, so each placement reads the bounds of one placed before it.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class BuyDialog2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray)
            getDp(10).let {
                setPadding(it, it, it, it)
            }
        }
    }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
            text = "下载"
        }
    }
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff333333.toInt())
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff1677f4.toInt())
            gravity = Gravity.CENTER
        }
    }
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffe3e3e3.toInt())
        }
    }
    init {
        // Making the card clickable means taps on its empty area are consumed here instead of
        // falling through to views behind the dialog.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20f))
        addView(title)
        addView(close)
        addView(text)
        addView(sure)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first because it sets measuredWidth from the specs, and the action label and rule
        // take that width below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        close.setLayoutParams(getDp(46), getDp(46))
        sure.setLayoutParams(measuredWidth, getDp(88))
        line.setLayoutParams(measuredWidth, getDp(2))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        close.apply {
            val top = getDp(16)
            val bottom = top + measuredHeight
            val right = this@BuyDialog2Container.measuredWidth - getDp(22)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            val bottom = this@BuyDialog2Container.measuredHeight
            val top = bottom - measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top,right, bottom)
        }
        line.apply {
            // Sits flush on top of the action label, because the 2dp subtracted here equals the
            // rule's own height.
            val top = sure.top - getDp(2)
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top,right, bottom)
        }
        title.apply {
            // Centers the title-plus-text block, including its 20dp gap, in the band from 0 to
            // line.top; e.g. line.top 300, title 40, text 60 and a 20 gap give top
            // (300-40-60-20)/2 = 90, so text ends at 210 and 90 is left below.
            val top = (line.top - this.measuredHeight - this@BuyDialog2Container.text.measuredHeight - getDp(20)) / 2
            val bottom = top + this.measuredHeight
            val left = (this@BuyDialog2Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top,right, bottom)
        }
        text.apply {
            val top = title.bottom + getDp(20)
            val bottom = top + this.measuredHeight
            val left = (this@BuyDialog2Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top,right, bottom)
        }
    }
}
