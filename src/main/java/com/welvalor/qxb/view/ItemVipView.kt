/*
 * Draws a fixed-size card that shows four text lines stacked vertically, each centered
 * horizontally. The four text views are created lazily, but the init block adds them right away,
 * so all of them exist once the view is constructed. onMeasure sets the card to 192×216 dp
 * whatever the parent asks for, and then measures the children against the incoming specs.
 * onLayout places each child below the bottom of the one placed before it, so the children must be
 * laid out in this order.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemVipView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val type by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff333333.toInt())
            paint.isFakeBoldText = true
        }
    }

    val price by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f.dp)
            setTextColor(0xff7d4c09.toInt())
        }
    }

    /**
     * The OR keeps every paint flag already set and adds the strike-through.
     */
    val sourcePriceTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff666666.toInt())
            setPaintFlags(paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }

    val sourcePrice by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff7d4c09.toInt())
        }
    }

    init {
        addView(type)
        addView(price)
        addView(sourcePriceTitle)
        addView(sourcePrice)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card's own size ignores both specs, but the children are measured against the
        // parent's specs rather than against 192×216 dp.
        setMeasuredDimension(192.dp, 216.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        type.apply {
            val top = 20.dp
            val bottom = top + measuredHeight
            // Centering: with the card at 192dp and a child at 100dp, left is (192 − 100) / 2 =
            // 46dp. If a child is wider than the card, left goes negative and the child overflows
            // both sides equally.
            val left = (this@ItemVipView.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        price.apply {
            // This reads type.bottom, which the layout call just above sets, so this block must
            // run after type is laid out.
            val top = type.bottom + 6.dp
            val bottom = top + measuredHeight
            val left = (this@ItemVipView.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sourcePriceTitle.apply {
            val top = price.bottom + 8.dp
            val bottom = top + measuredHeight
            val left = (this@ItemVipView.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sourcePrice.apply {
            val top = sourcePriceTitle.bottom + 16.dp
            val bottom = top + measuredHeight
            val left = (this@ItemVipView.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
