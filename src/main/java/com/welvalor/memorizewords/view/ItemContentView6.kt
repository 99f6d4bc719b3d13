/*
 * Lays out a fixed-height white row holding a bold text line near the left edge and a small arrow
 * near the right edge. onMeasure fixes the height, sizes the arrow and measures both children, and
 * onLayout then centres each one vertically at fixed side insets.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :ViewGroup(context,attrs){

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            if (this@ItemContentView6.isInEditMode) {
                text = "Description"
            }
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray3)
        }
    }

    /**
     * Height is always getDp(98), regardless of heightMeasureSpec; des keeps the default
     * WRAP_CONTENT params from addView.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(98)
        )
        arrow.setLayoutParams(getDp(12),getDp(20))
        measureChildren(widthMeasureSpec,heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.run {
            val t = (this@ItemContentView6.measuredHeight - measuredHeight)/2
            val b = t + measuredHeight
            val l = getDp(30)
            val r = l + measuredWidth
            layout(l,t,r,b)
        }
        arrow.run {
            // The arrow sits one getDp unit below true centre: with a row of 98 and an arrow of 20
            // the top is (98-20)/2+1 = 40.
            val t = (this@ItemContentView6.measuredHeight - measuredHeight)/2 + getDp(1)
            val b = t + measuredHeight
            val r = this@ItemContentView6.measuredWidth - getDp(32)
            val l = r - measuredWidth
            layout(l,t,r,b)
        }
    }

    /**
     * Placed after the lazy declarations so their delegates are initialized before addView reads
     * them.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(des)
        addView(arrow)
    }
}
