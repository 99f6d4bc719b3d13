/*
 * Lays out a sheet with a title, a wrapping list of items and a bordered confirm button, all drawn
 * over a white background whose bottom corners are rounded. The sheet's height follows the item
 * list. Children are measured first, the total is derived from their sizes, and only then is the
 * background sized to match. Layout stacks the children top to bottom and stretches the background
 * over the whole sheet. The background was added first, so it is drawn beneath the rest.
 */
package com.welvalor.qxb.select.multiple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SelectMultipleView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val backgroundView: BackgroundView by lazy {
        BackgroundView(context)
    }

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            // FlexboxLayoutManager wraps items onto new rows, so the list's height grows with the
            // item count. The 48dp left padding lines the first column up with the title.
            layoutManager = FlexboxLayoutManager(context)
            clipToPadding = false
            setPadding(48.dp, 0, 0, 0)
        }
    }

    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            setRadii(40f.dp)
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            gravity = Gravity.CENTER

            text = "确定"
        }
    }

    init {
        addView(backgroundView)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        content.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.dp, 80.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The 120dp is a fixed allowance on top of the list and the button. Layout spends 16 + 8 +
        // 42 = 66dp of it on gaps, which leaves the rest for the title and the space below the
        // button. For example, a 300dp list and the 80dp button give a 500dp sheet.
        val heightSize = 120.dp + content.measuredHeight + sure.measuredHeight
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), heightSize)

        if (content.measuredHeight > heightSize) {
            content.setLayoutParams(720.dp, heightSize)
        }

        // This runs after setMeasuredDimension because the background copies the sheet's final
        // measured width and height.
        measureChild(backgroundView.setLayoutParams(measuredWidth, measuredHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 16.dp
        var left = 48.dp
        var bottom = top + title.measuredHeight
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        left = 0
        top = bottom + 8.dp
        right = left + content.measuredWidth
        bottom = top + content.measuredHeight
        content.layout(left, top, right, bottom)

        top = content.bottom + 42.dp
        bottom = top + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)

        // The background is laid out last, yet it stays behind the other children because it was
        // the first one added.
        backgroundView.layout(0, 0, backgroundView.measuredWidth, backgroundView.measuredHeight)
    }

    class BackgroundView constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
        private val paint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
            }
        }

        private val path: Path = Path()
        private val radius: Float = 20f.dp

        // Only the bottom corners are rounded
        private val radii: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)

        override fun onDraw(canvas: Canvas?) {
            // The path is rebuilt on every draw so the shape follows the current measured size.
            path.reset()
            path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
            canvas?.drawPath(path, paint)
        }
    }
}
