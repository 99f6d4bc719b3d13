/*
 * Lays out a white row of fixed height with a bold label on the left, a square image, and an arrow
 * view at the right edge. onMeasure fixes the sizes of the image and the arrow and then measures
 * all three children. onLayout centres each child vertically. It places the arrow from the right
 * edge first and then positions the image from the arrow's left edge, so the arrow must be laid
 * out before the image.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView59(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
        }
    }

    /**
     * No image is set here; only its size is fixed, in onMeasure.
     */
    val content by lazy {
        AppCompatImageView(context)
    }

    private val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_arrow)
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(des)
        addView(content)
        addView(arrow)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFF3F3F3.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 152.dp regardless of heightMeasureSpec, leaving room for the 88.dp
        // image.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            152.dp
        )
        content.setLayoutParams(88.dp, 88.dp)
        arrow.setLayoutParams(12.dp, 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desTop = (measuredHeight - des.measuredHeight) / 2
        des.layout(
            30.dp,
            desTop,
            30.dp + des.measuredWidth,
            desTop + des.measuredHeight
        )

        val positioningTop = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
        val right = measuredWidth - 32.dp
        arrow.layout(
            right - arrow.measuredWidth,
            positioningTop,
            right,
            positioningTop + arrow.measuredHeight
        )

        val contentTop = (measuredHeight - content.measuredHeight) / 2
        // With the arrow's left edge at 500 pixels, the image's right edge falls 20.dp further
        // left and its left edge a further image width in.
        val contentRight = arrow.left - 20.dp
        content.layout(
            contentRight - content.measuredWidth,
            contentTop,
            contentRight,
            contentTop + content.measuredHeight
        )
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        measuredHeight
    }


}
