/*
 * A fixed-height white row that shows a label on the left, an arrow on the right, and a grey value
 * text placed just left of the arrow. It ends with a thin divider line drawn along the bottom.
 * Measuring and layout work as in the two-child row, with the value text added. Its position
 * depends on where the arrow was laid out, so the arrow must be placed first in onLayout.
 */
package com.welvalor.wrongbook.mine.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }

    /**
     * Public so that callers can set the value text. It is grey and slightly smaller than the
     * label.
     */
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff666666.toInt())
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_arrow)
        }
    }

    /**
     * This paint is used only by dispatchDraw to fill the bottom divider.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xfff3f3f3.toInt()
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, 88.dp)

        arrow.setLayoutParams(12.dp, 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = 64.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)


        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
        val arrowBottom = arrowTop + arrow.measuredHeight
        val arrowRight = measuredWidth - 62.dp
        val arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)

        // The value text is centered vertically like the label.
        val contentTop = (measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        // The value text is right-aligned 18.dp to the left of the arrow. This reads arrow.left,
        // so it only works because the arrow was laid out just above.
        val contentRight = arrow.left - 18.dp
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
    }

    /**
     * Drawing after super.dispatchDraw paints the divider on top of the children. When the canvas
     * is null, nothing is drawn.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        val y = measuredHeight.toFloat()
        // This draws a strip 1.dp tall at the very bottom of the row. It is inset 46.dp from the
        // left edge and 38.dp from the right edge.
        canvas?.drawRect(46f.dp, y - 1f.dp, measuredWidth - 38f.dp, y, paint)
    }
}
