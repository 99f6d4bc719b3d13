/*
 * Lays out a fixed-height prompt card with two left-aligned lines of black text and a rounded blue
 * action button on the right. onMeasure fixes the button's size and the card's height. onLayout
 * stacks the text lines from the top and then centres the button on the second line, so the lines
 * must be placed in that order.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):ViewGroup(context, attrs){
    private val hint by lazy {
        AppCompatTextView(context).apply {
            // The size is given in pixels converted from dp, so the text scales with the same
            // density as the layout offsets.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "请先进行【找弱项】练习，方便AI更精准的为您推荐合适的"
        }
    }

    private val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "课题试卷"
        }
    }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setBackground(RoundRectDrawable(0xFF055FFD.toInt(), 10f.dp))
            text = "前往"
        }
    }

    init {
        addView(hint)
        addView(hint2)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Only the button gets explicit dimensions; the text lines keep the default wrap-content
        // params from addView and are measured against the parent's specs.
        button.setLayoutParams(104.dp, 42.dp)

        this.measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is a constant 100.dp, however tall the children measure.
        this.setMeasuredDimension(width, 100.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val hintBottom = hint.run {
            val top = 20.dp
            val bottom = top + this.measuredHeight
            val left = 48.dp
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
            bottom
        }

        hint2.apply {
            // hintBottom, returned from the run block above, makes the second line start 10dp
            // below the first.
            val top = hintBottom + 10.dp
            val bottom = top + this.measuredHeight
            val left = 48.dp
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        
        button.apply {
            // vertically centred on the second hint line
            val top = this@ItemHintView.hint2.run { 
                (this.measuredHeight - this@ItemHintView.button.measuredHeight) / 2 + this.top
            }
            val bottom = top + this.measuredHeight
            val right = this@ItemHintView.measuredWidth - 68.dp
            val left = right - this.measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
