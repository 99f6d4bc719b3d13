/*
 * Builds a fixed-height white row with a bold label pinned to the left and a grey value text
 * right-aligned against a trailing arrow image. onMeasure fixes the row's own height, gives the
 * arrow explicit params and then measures every child. onLayout centres each child vertically and
 * places the arrow before the value, because the value's right edge is taken from the arrow's left
 * edge.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView60 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Public so callers can set the label text; it is created on first access, which happens in
     * init through addView.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText=true
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff666666.toInt())
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_arrow)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Child order here is the drawing order only; positions come entirely from onLayout.
        addView(des)
        addView(content)
        addView(arrow)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFF3F3F3.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 98.dp)

        // measureChildren reads each child's LayoutParams, so these must be set before it runs;
        // the two text views keep the default params that addView supplied.
        arrow.setLayoutParams(12.dp, 20.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.apply {
            val top = (this@ItemContentView60.measuredHeight - des.measuredHeight) / 2
            val bottom = top + des.measuredHeight
            val left = 30.dp
            val right = left + des.measuredWidth
            layout(left, top, right, bottom)
        }

        arrow.apply {
            // The extra 1.dp nudges the arrow just below true centre; in dp, with a 98 row and a
            // 20-tall arrow, top is 39 + 1 = 40.
            val top = (this@ItemContentView60.measuredHeight - arrow.measuredHeight) / 2 + 1.dp
            val bottom = top + arrow.measuredHeight
            val right = this@ItemContentView60.measuredWidth - 32.dp
            val left = right - arrow.measuredWidth
            layout(left, top, right, bottom)
        }

        content.apply {
            val top = (this@ItemContentView60.measuredHeight - content.measuredHeight) / 2
            val bottom = top + content.measuredHeight
            // Depends on the arrow having been laid out above; the value grows leftward from 20.dp
            // before the arrow, so a longer text extends toward the label.
            val right = arrow.left - 20.dp
            val left = right - content.measuredWidth
            layout(left, top, right, bottom)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        measuredHeight
    }
}
