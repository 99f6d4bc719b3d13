/*
 * Draws a fixed-size card on a paper background: a large number, a caption centered under it, a
 * tag placed at a fixed left offset, and a thin colored bar that overlaps the caption's bottom.
 * The init block creates all four lazy children and adds them, and callers then set their text and
 * visibility through the public properties. onLayout must place the children in its current order,
 * because the caption and the bar read the coordinates of views placed before them.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemPaperContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Starts GONE, and measureChildren skips GONE children, so its measured size stays zero until
     * it is made visible and measured again.
     */
    val icon by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(12f).toFloat())
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.ic_main_book_paper_sign)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(getDp(4), 0, 0, 0)
            text = "待修改"
            visibility = View.GONE
        }
    }

    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Also starts GONE, so the same zero-size rule as icon applies.
     */
    val process by lazy {
        View(context).apply {
            setBackgroundColor(0xFF296CD6.toInt())
            visibility = View.GONE
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(16f).toFloat())
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }

    init {
        setBackgroundResource(R.drawable.ic_main_book_paper)

        addView(icon)
        addView(count)
        addView(process)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored: the card is always 94 by 104 dp.
        setMeasuredDimension(getDp(94), getDp(104))

        icon.setLayoutParams(getDp(46), getDp(16))
        count.setLayoutParams(getDp(80), ViewGroup.LayoutParams.WRAP_CONTENT)
        des.setLayoutParams(getDp(70), ViewGroup.LayoutParams.WRAP_CONTENT)
        process.setLayoutParams(getDp(56), getDp(10))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            // Centers the tag vertically: a 16 dp tag in the 104 dp card gets top (104 - 16) / 2 =
            // 44 dp.
            val cTop = (this@ItemPaperContentView.measuredHeight - icon.measuredHeight) / 2
            val cBottom = cTop + icon.measuredHeight
            val cLeft = getDp(50)
            val cRight = cLeft + icon.measuredWidth
            layout(cLeft,cTop,cRight,cBottom)
        }

        count.run {
            // Centers the number, the 8 dp gap and the caption as one block.
            val cTop = (this@ItemPaperContentView.measuredHeight - count.measuredHeight - des.measuredHeight - getDp(8)) / 2
            val cBottom = cTop + count.measuredHeight
            val cLeft = getDp(11)
            val cRight = cLeft + count.measuredWidth
            layout(cLeft,cTop,cRight,cBottom)
        }

        des.run {
            // Reads count.bottom, so count must be laid out first.
            val cTop = count.bottom + getDp(8)
            val cBottom = cTop + des.measuredHeight
            // Centers under the number: 11 + (80 - 70) / 2 = 16 dp.
            val cLeft = count.left + (count.measuredWidth - des.measuredWidth) / 2
            val cRight = cLeft + des.measuredWidth
            layout(cLeft,cTop,cRight,cBottom)
        }

        process.run {
            // Starts 4 dp above the caption's bottom, so the bar overlaps it, and its left is 11 +
            // (80 - 56) / 2 = 23 dp.
            val cTop = des.bottom - getDp(4)
            val cBottom = cTop + process.measuredHeight
            val cLeft = count.left + (count.measuredWidth - process.measuredWidth) / 2
            val cRight = cLeft + process.measuredWidth
            layout(cLeft,cTop,cRight,cBottom)
        }
    }
}
