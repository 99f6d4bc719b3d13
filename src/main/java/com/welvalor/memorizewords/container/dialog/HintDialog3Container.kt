/*
 * Builds a small confirmation panel: a centered bold message above two rounded buttons, cancel at
 * the bottom-left and sure at the bottom-right, on a rounded white background. onMeasure fixes the
 * button sizes before measuring children. onLayout centers the text in the area above the buttons
 * and derives sure's vertical position from cancel's.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog3Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val text: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
    }

    val cancel: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff999999.toInt()
            setRadii(getDp(26f))
            gravity = Gravity.CENTER
        }
    }

    val sure: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(getDp(26f))
            gravity = Gravity.CENTER
        }
    }

    init {
        // A clickable view consumes touches, so taps on the panel's empty areas do not pass
        // through to views behind it.
        isClickable = true
        background = RoundRectDrawable(0xffffffff.toInt(), getDp(20f))
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        cancel.setLayoutParams(getDp(152), getDp(52))
        sure.setLayoutParams(getDp(152), getDp(52))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        text.apply {
            // The text is centered inside the height left above the buttons. For example, a height
            // of 300, getDp(40) = 40, a button of 52 and text of 60 give space = 208 and top = 74.
            val space = this@HintDialog3Container.measuredHeight - getDp(40) - cancel.measuredHeight
            val top = (space - measuredHeight) / 2
            val bottom = top + measuredHeight
            // Centered horizontally across the full container width.
            val left = (this@HintDialog3Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        cancel.apply {
            // Sits getDp(60) above the bottom edge and getDp(60) from the left edge.
            val bottom = this@HintDialog3Container.measuredHeight - getDp(60)
            val top = bottom - measuredHeight
            val left = getDp(60)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        // This block must run after cancel.layout, because it copies cancel's top and bottom from
        // the current pass.
        sure.apply {
            // Shares the vertical position of the cancel button.
            val bottom = cancel.bottom
            val top = cancel.top
            // Mirrors cancel's getDp(60) margin on the right side.
            val right = this@HintDialog3Container.measuredWidth - getDp(60)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
