/*
 * Draws a camera guide for photographing an open book: a dashed line across the middle, with one
 * marker image centred in each half. A text hint is rotated 90 degrees so that it reads along the
 * right edge. Measuring sizes the hint to the view's full height before rotation. onLayout centres
 * each marker in its half, and dispatchDraw paints the line before the children so they cover it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class BookLineView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The text width is later set to the parent's height and its height to 52dp, so after the
     * 90-degree rotation about its centre it becomes a 52dp-wide strip running the full height.
     */
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 21f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x4D000000)
            setPadding(12.dp, 0, 12.dp, 0)
            gravity = Gravity.CENTER
            text = "请横置手机，书籍的左右两页对应AB区域，装订线尽量与蓝色虚线重合"
            rotation = 90f
        }
    }

    val bookA by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_book_a)
        }
    }

    val bookB by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_book_b)
        }
    }

    init {
        addView(hint)
        addView(bookA)
        addView(bookB)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredHeight here is this view's own height, already set by super.onMeasure, and it
        // becomes the hint's unrotated width.
        hint.setLayoutParams(measuredHeight, 52.dp)
        bookA.setLayoutParams(260.dp, LayoutParams.WRAP_CONTENT)
        bookB.setLayoutParams(260.dp, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The hint is rotated by 90 degrees, so it is placed against the right edge
        var start = (measuredHeight - hint.measuredHeight) / 2
        var end = start + hint.measuredHeight
        var left =
            measuredWidth - (hint.measuredHeight / 2) - (hint.measuredWidth / 2)
        hint.layout(left, start, left + hint.measuredWidth, end)

        // This centres bookA within the top half. With a height of 2000 and a 400px image, start =
        // (1000 - 400) / 2 = 300.
        start = ((measuredHeight / 2) - bookA.measuredHeight) / 2
        end = start + bookA.measuredHeight
        left = (measuredWidth - bookA.measuredWidth) / 2
        bookA.layout(left, start, left + bookA.measuredWidth, end)

        // This is the same centring, offset by half the height, so in that example bookB starts at
        // 1000 + 300 = 1300.
        start = (measuredHeight / 2) + (((measuredHeight / 2) - bookB.measuredHeight) / 2)
        end = start + bookB.measuredHeight
        left = (measuredWidth - bookB.measuredWidth) / 2
        bookB.layout(left, start, left + bookB.measuredWidth, end)
    }

    /**
     * The stroke alternates 10dp dashes with 10dp gaps, and the dash phase is zero.
     */
    private val dottedLinePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 2f.dp
            pathEffect = DashPathEffect(floatArrayOf(10f.dp, 10f.dp), 0f)
            color = 0xFF0042FF.toInt()
        }
    }

    /**
     * The line is drawn at exactly half the height, the boundary between the two marker halves.
     * Because it is drawn before super.dispatchDraw, the children paint over it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawLine(
            0f,
            measuredHeight / 2f,
            measuredWidth.toFloat(),
            measuredHeight / 2f,
            dottedLinePaint
        )
        super.dispatchDraw(canvas)
    }
}
