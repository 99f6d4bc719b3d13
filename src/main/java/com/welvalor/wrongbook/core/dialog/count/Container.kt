/*
 * Custom panel that holds a cancel label, a confirm label, a hint label, two divider views and a
 * DateTimePicker, and places each one by hand. onMeasure sets the child layout params and measures
 * the children. onLayout positions them from their measured sizes. onSizeChanged rebuilds the
 * rounded outline, and dispatchDraw fills that outline in white before the children draw over it.
 */
package com.welvalor.wrongbook.core.dialog.count

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.loper7.date_time_picker.DateTimePicker
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF296CD6.toInt())
            setPadding(10.dp)
            text = "取消"
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF296CD6.toInt())
            setPadding(10.dp)
            text = "确定"
        }
    }
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42F.dp)
            setTextColor(0xFF296CD6.toInt())
        }
    }
    val line by lazy {
        View(context).apply { setBackgroundColor(0xFFF0F0F0.toInt()) }
    }
    val line2 by lazy {
        View(context).apply { setBackgroundColor(0xFFF0F0F0.toInt()) }
    }
    val picker by lazy { DateTimePicker(context).apply { setLayout(R.layout.dt_layout_date_picker) } }

    /**
     * Adding the views here makes each lazy build during construction. Children draw in this
     * order, so picker paints after hint, and onLayout places hint inside picker's bounds.
     */
    init {
        addView(cancel)
        addView(sure)
        addView(hint)
        addView(line)
        addView(line2)
        addView(picker)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }
    /**
     * onSizeChanged sets it to the current size.
     */
    private val rect = RectF()
    private val radius = 30F.dp

    // Only the top two corners are rounded
    private val radii = floatArrayOf(
        radius, radius,
        radius, radius,
        0F, 0F,
        0F, 0F,
    )
    /**
     * Rebuilt from rect in onSizeChanged, so it follows the current size.
     */
    private val path = Path()

    /**
     * Width comes from the spec, or from the suggested minimum. Height is the 40dp of spacing that
     * onLayout puts above picker (30dp above cancel plus a 10dp gap), plus the heights of cancel
     * and picker. Nothing is reserved below picker, and hint's height is not counted.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // -2 is WRAP_CONTENT. These params are set before measureChildren, so picker and both
        // dividers are measured at the full width.
        picker.setLayoutParams(width, -2)
        line.setLayoutParams(width, 4.dp)
        line2.setLayoutParams(width, 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, 40.dp + cancel.measuredHeight + picker.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = 30.dp
        val bottom = top + cancel.measuredHeight
        val left = 30.dp
        val right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        // Centres sure vertically on cancel's row and mirrors cancel's 30dp inset from the right
        // edge.
        val top2 = cancel.top + (cancel.measuredHeight - sure.measuredHeight) / 2
        val bottom2 = top2 + sure.measuredHeight
        val right2 = measuredWidth - 30.dp
        val left2 = right2 - sure.measuredWidth
        sure.layout(left2, top2, right2, bottom2)

        val top3 = cancel.bottom + 10.dp
        val bottom3 = top3 + picker.measuredHeight
        val left3 = 0
        val right3 = left3 + picker.measuredWidth
        picker.layout(left3, top3, right3, bottom3)

        // hint is centred vertically on picker and horizontally in the left half of the width,
        // then shifted 30dp left. For example, a width of 1080 px, a hint of 200 px and 30dp = 90
        // px give left4 = (540 - 200) / 2 - 90 = 80.
        val top4 = picker.top + (picker.measuredHeight - hint.measuredHeight) / 2
        val bottom4 = top4 + hint.measuredHeight
        val left4 = (measuredWidth / 2 - hint.measuredWidth) / 2 - 30.dp
        val right4 = left4 + hint.measuredWidth
        hint.layout(left4, top4, right4, bottom4)

        // The dividers sit 20dp above and 20dp below hint and run from 0 to the width set in
        // onMeasure. line2 reuses right5 because both dividers share that width.
        val top5 = hint.top - 20.dp
        val bottom5 = top5 + line.measuredHeight
        val right5 = line.measuredWidth
        line.layout(0, top5, right5, bottom5)

        val top6 = hint.bottom + 20.dp
        val bottom6 = top6 + line2.measuredHeight
        line2.layout(0, top6, right5, bottom6)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0F, 0F, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    /**
     * The path is filled before super draws the children, so the white rounded shape acts as the
     * background. A null canvas skips the fill.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
