/*
 * Draws a track, a filled part and a round thumb, and turns touches into a stepped value between
 * min and max. setSeekLength and reset set min, max and step before they assign value, so its
 * setter clamps against the new range. thumbX maps value to a pixel for onDraw, and valueAt maps a
 * touch x back to a value for onTouchEvent. Both work over the width minus one thumb radius at
 * each end. A drag clamps and snaps the value before it is handed to the listener together with
 * step.
 */
package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evrorel.display.extension.dp
import kotlin.math.roundToInt

/**
 * A horizontal slider from min to max in steps of step. Dragging reports onSeekChanged on every
 * move and onSeekStopped when the finger lifts; setting value or reset() reports nothing.
 */
class SeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnSeekChangeListener {
        fun onSeekChanged(value: Float, step: Float)
        fun onSeekStopped(value: Float, step: Float)
    }

    private var listener: OnSeekChangeListener? = null
    private var min = 0f
    private var max = 100f
    private var step = 1f

    var value = 0f
        set(value) {
            // A value outside min..max goes to the nearest end: 150 on 0..100 becomes 100.
            field = value.coerceIn(min, max)
            invalidate()
        }

    private val thumbRadius = 16f.dp

    private val trackPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 4f.dp
            strokeCap = Paint.Cap.ROUND
            color = 0xFF5A5A5A.toInt()
        }
    }

    private val progressPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            strokeWidth = 4f.dp
            strokeCap = Paint.Cap.ROUND
            color = 0xFF296CD6.toInt()
        }
    }

    private val thumbPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    /**
     * The range is min..max; value starts at initial. A step of 0 or less means no steps.
     */
    fun setSeekLength(min: Int, max: Int, initial: Int, step: Float) {
        this.min = min.toFloat()
        // maxOf keeps max at least min, so coerceIn in value's setter never gets an empty range,
        // which would throw; min 10 and max 5 give the range 10..10.
        this.max = maxOf(min, max).toFloat()
        this.step = step
        // This is assigned after the bounds, so an initial outside the new range is clamped to it.
        value = initial.toFloat()
    }

    /**
     * Back to a 0..100 range in steps of 1 at 0.
     */
    fun reset() {
        min = 0f
        max = 100f
        step = 1f
        value = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the thumb's diameter, so the circle fits exactly; the width comes from the
        // parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (thumbRadius * 2).toInt())
    }

    private fun thumbX(): Float {
        val range = max - min
        // When min equals max the thumb sits at the left end, which avoids dividing by zero.
        val fraction = if (range > 0f) (value - min) / range else 0f
        // The thumb centre runs from thumbRadius to width minus thumbRadius, so the circle stays
        // inside the view: with width 300, radius 16 and value 50 on 0..100 it lands at 16 + 268 ×
        // 0.5 = 150.
        return thumbRadius + (measuredWidth - thumbRadius * 2) * fraction
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val y = measuredHeight / 2f
        val x = thumbX()
        canvas?.drawLine(thumbRadius, y, measuredWidth - thumbRadius, y, trackPaint)
        canvas?.drawLine(thumbRadius, y, x, y, progressPaint)
        canvas?.drawCircle(x, y, thumbRadius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Once the finger is down, this keeps a scrolling parent from taking the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                value = valueAt(event.x)
                listener?.onSeekChanged(value, step)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting or cancelling also takes the last x, so the stopped value matches where
                // the finger left.
                value = valueAt(event.x)
                listener?.onSeekStopped(value, step)
            }
        }
        // It returns true for every action while enabled, so the rest of the gesture keeps
        // arriving; a disabled view returns false and ignores the touch.
        return true
    }

    private fun valueAt(x: Float): Float {
        val usable = measuredWidth - thumbRadius * 2
        // Touches left of the track or past its end clamp to min or max; a view no wider than the
        // thumb's diameter maps every touch to min.
        val fraction = if (usable > 0f) ((x - thumbRadius) / usable).coerceIn(0f, 1f) else 0f
        val raw = min + (max - min) * fraction
        // Snaps to the nearest whole number of steps counted from min: on 0..10 with step 3, a raw
        // 7.4 is 2.47 steps, which rounds to 2, giving 6. On 0..10 with step 4, a raw 10 is 2.5
        // steps, which rounds to 3, giving 12, and value's setter then brings that back to 10.
        return if (step > 0f) min + ((raw - min) / step).roundToInt() * step else raw
    }
}
