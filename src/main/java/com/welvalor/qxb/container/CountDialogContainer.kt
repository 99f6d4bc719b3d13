/*
 * Builds a dialog panel with two text actions in the top corners, a date-time picker below them, a
 * hint text laid over the picker's left half between two thin divider lines, and a white
 * background whose top corners are rounded. onMeasure takes the width from the spec, gives the
 * picker and both lines that width, and measures the children. onLayout then places each child
 * against ones already placed, so the order cancel, sure, picker, hint, line, line2 must be kept.
 * onSizeChanged rebuilds the background path, and dispatchDraw fills it before the children draw
 * over it.
 */
package com.welvalor.qxb.container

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
import com.loper7.date_time_picker.DateTimePicker
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class CountDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF055FFD.toInt())
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            text = "取消"
        }
    }
    val sure: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF055FFD.toInt())
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            text = "确定"
        }
    }
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(42f))
            setTextColor(0xFF055FFD.toInt())
        }
    }
    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    val picker: DateTimePicker by lazy {
        DateTimePicker(context).apply {
            setLayout(R.layout.dt_layout_date_picker)
        }
    }

    /**
     * Touching each lazy property here creates it. The add order is also the default drawing
     * order, so picker, added last, paints over hint and the lines wherever they overlap.
     */
    init {
        addView(cancel)
        addView(sure)
        addView(hint)
        addView(line)
        addView(line2)
        addView(picker)
    }

    /**
     * Paint's default style is fill, so the path is drawn as a solid white shape.
     */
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
    private val radius = getDp(30f)

    // Only the top corners are rounded.
    private val radii: FloatArray =
        floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

    /**
     * Rebuilt from rect in onSizeChanged, so it follows the current size.
     */
    private val path = Path()

    /**
     * The height spec is ignored for the panel itself. getDp(40) matches the getDp(30) top offset
     * plus the getDp(10) gap used in onLayout, so the height ends at the picker's bottom edge.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an EXACTLY or AT_MOST spec this is the spec size; with UNSPECIFIED it falls back to
        // suggestedMinimumWidth.
        val width: Int = ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // These layout params are set before measureChildren so the children are measured against
        // them, and the picker's height is left to wrap its content.
        picker.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(width, getDp(4))
        line2.setLayoutParams(width, getDp(4))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            width,
            getDp(40) + cancel.measuredHeight + picker.measuredHeight,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        cancel.apply {
            val top = getDp(30)
            val bottom = top + measuredHeight
            val left = getDp(30)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            // Centers sure vertically on cancel; for example, cancel 60 px tall and sure 50 px
            // give a top of cancel.top + 5.
            val top = cancel.top + (cancel.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@CountDialogContainer.measuredWidth - getDp(30)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        picker.apply {
            val top = cancel.bottom + getDp(10)
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        hint.apply {
            val top = picker.top + (picker.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // Centers hint within the left half, then shifts it left by getDp(30); for example,
            // width 750 and hint 100 give (375 − 100) / 2 = 137 before the shift. A hint wider
            // than half the panel gets a negative left.
            val left = (this@CountDialogContainer.measuredWidth / 2 - measuredWidth) / 2 - getDp(30)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line.apply {
            // Depends on hint having been laid out just above, since it reads hint.top.
            val top = hint.top - getDp(20)
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line2.apply {
            val top = hint.bottom + getDp(20)
            val bottom = top + measuredHeight
            val left = 0
            // Both lines were given the same width in onMeasure, so line's width serves for line2
            // too.
            val right = left + line.measuredWidth
            layout(left, top, right, bottom)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rect and path are recomputed only here, so the rounded background follows the size
        // from the latest layout.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    /**
     * The path is filled before super.dispatchDraw so the children draw on top of the background.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
