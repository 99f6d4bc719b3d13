/*
 * Lays out a fixed-height list row by hand, with an icon and a description on the left, a
 * right-aligned content text, and a thin divider along the bottom. The children are created lazily
 * but added in init, so they exist from construction. onMeasure fixes the row size and measures
 * the children, onLayout centres each child vertically, and dispatchDraw paints the divider after
 * the children.
 */
package com.welvalor.wrongbook.pay.study.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon by lazy {
        View(context)
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xff010101.toInt())
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            setTextColor(0xff296cd6.toInt())
        }
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }.apply {
            color = 0xfff3f3f3.toInt()
        }
    }

    init {
        this.setBackgroundColor(0xffffffff.toInt())
        this.addView(icon)
        this.addView(des)
        this.addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec through getDefaultSize, while height is always 88dp
        // whatever heightMeasureSpec asks for.
        setMeasuredDimension(ViewGroup.getDefaultSize(this.suggestedMinimumWidth,widthMeasureSpec),88.getDp())
        // The icon's layout params must be set before measureChildren, which reads them to size
        // the icon.
        icon.setLayoutParams(34.getDp(), 34.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child is centred vertically; for example, an 88dp row with a 34dp icon gives an
        // iconTop of 27dp.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = 46.getDp()
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = icon.right + 32.getDp()
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)


        val contentTop = (measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        // The content text is anchored 40dp in from the right edge and grows leftward, so a long
        // text can overlap the description.
        val contentRight = measuredWidth - 40.getDp()
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Drawing after the super call puts the divider on top of the children.
        super.dispatchDraw(canvas)
        val top = measuredHeight.toFloat()
        val left = 46f.getDp()
        val right = measuredWidth.toFloat() - 38f.getDp()
        if (canvas !== null) {
            // This draws a 1dp band along the bottom edge, running from 46dp in on the left to
            // 38dp short of the right edge.
            canvas.drawRect(left, top - 1f.getDp(), right, top, paint)
        }
    }

}
