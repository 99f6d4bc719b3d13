/*
 * Lays out a fixed-height row with two rounded, bordered text buttons, one inset from the left
 * edge and one from the right, both centred vertically. The children are created lazily and added
 * in init, so they exist before the first measure pass. onMeasure fixes their size and the row
 * height, and onLayout then places them from those measured sizes.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import com.welvalor.qxb.view.BorderTextView

class ItemGNView constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val fz: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            gravity = Gravity.CENTER
            setTextColor(Color.LTGRAY)
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.LTGRAY
            backgroundBorderPaint.strokeWidth = 2f.dp

            setBorder(1f.dp)
            setRadii(44f.dp)
            text = "分组"
        }
    }

    val sc: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            gravity = Gravity.CENTER
            setTextColor(Color.LTGRAY)
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.LTGRAY
            backgroundBorderPaint.strokeWidth = 2f.dp

            setBorder(1f.dp)
            setRadii(44f.dp)
            text = "删除"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        addView(fz)
        addView(sc)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both children get 262 by 88 dp params on every measure pass, before measureChildren
        // reads them.
        fz.setLayoutParams(262.dp, 88.dp)
        sc.setLayoutParams(262.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec through getDefaultSize, while height is always 122 dp
        // whatever the spec asks.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            122.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val l0 = 52.dp
        val r0 = fz.measuredWidth + l0
        // With a 122 dp row and an 88 dp child, the top is (122 - 88) / 2 = 17 dp.
        val t0 = (measuredHeight - fz.measuredHeight) / 2
        val b0 = t0 + fz.measuredHeight
        fz.layout(l0, t0, r0, b0)

        val t1 = (measuredHeight - sc.measuredHeight) / 2
        val b1 = t1 + sc.measuredHeight
        // The right edge sits 52 dp in from the right, mirroring the left inset, and the left edge
        // is found by subtracting the child's width.
        val r1 = measuredWidth - 52.dp
        val l1 = r1 - sc.measuredWidth
        sc.layout(l1, t1, r1, b1)
    }
}
