/*
 * Lays out a panel with two text buttons across the top row, a DateTimePicker below them, and a
 * text label placed over the picker's left half between two thin divider strips, all painted over
 * a white shape with rounded top corners. onMeasure gives the picker and dividers the panel width
 * before the children are measured. onLayout then places each child from those measured sizes.
 * onSizeChanged rebuilds the background path that dispatchDraw paints first.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.loper7.date_time_picker.DateTimePicker
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class CountDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    /**
     * onSizeChanged sets it to the current size.
     */
    private val rect = RectF()
    /**
     * Fills the first four entries of radii, which Path.addRoundRect reads as x/y pairs for the
     * top-left and top-right corners.
     */
    private val radius = 30F.dp

    // Rounded top corners, square bottom corners
    private val radii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
    /**
     * Rebuilt from rect in onSizeChanged, so it follows the current size.
     */
    private val path = Path()
    /**
     * Exposed publicly; its measured height, not that of sure, is the row height counted in
     * onMeasure, and onLayout centres sure on it.
     */
    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF055FFD.toInt())
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            text = "取消"
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF055FFD.toInt())
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            text = "确定"
        }
    }
    /**
     * No text is set here, so its measured size depends on text assigned later to this public
     * view.
     */
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42F.dp)
            setTextColor(0xFF055FFD.toInt())
        }
    }
    /**
     * line and line2 are divider strips: onMeasure gives both the panel width and a 4.dp height,
     * and onLayout places them 20.dp above and 20.dp below hint.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    val picker by lazy {
        DateTimePicker(context).apply {
            setLayout(com.loper7.date_time_picker.R.layout.dt_layout_date_picker)
        }
    }

    /**
     * Add order is draw order, so picker, added last, is drawn over any overlap with hint and the
     * dividers.
     */
    init {
        addView(cancel)
        addView(sure)
        addView(hint)
        addView(line)
        addView(line2)
        addView(picker)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Width is set on the picker and dividers before measureChildren, which reads each child's
        // layout params.
        picker.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(width, 4.dp)
        line2.setLayoutParams(width, 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 40.dp is the sum of the 30.dp top gap and the 10.dp gap above the picker in onLayout, so
        // the picker's bottom lands exactly on the panel's bottom edge; hint is not counted
        // because it sits over the picker.
        val height = 40.dp + cancel.measuredHeight + picker.measuredHeight
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // cancel sits 30.dp in from the top-left corner.
        var top = 30.dp
        var bottom = top + cancel.measuredHeight
        var left = 30.dp
        var right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        // Centres sure vertically on cancel's row: a 60 px cancel and a 50 px sure give a 5 px
        // offset. sure is right-aligned 30.dp from the right edge.
        top = cancel.top + (cancel.measuredHeight - sure.measuredHeight).div(2)
        bottom = top + sure.measuredHeight
        right = measuredWidth - 30.dp
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
        // The picker starts 10.dp below the button row, at x = 0.
        top = cancel.bottom + 10.dp
        bottom = top + picker.measuredHeight
        right = 0 + picker.measuredWidth
        picker.layout(0, top, right, bottom)
        top = picker.top + (picker.measuredHeight - hint.measuredHeight).div(2)
        bottom = top + hint.measuredHeight
        // Centres hint in the left half of the panel, then shifts it left by 30.dp: a 1080 px
        // panel and a 200 px hint give (540 - 200) / 2 = 170 px before the shift.
        left = (measuredWidth / 2 - hint.measuredWidth).div(2) - 30.dp
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)
        // line2 reuses right from line, which is valid because onMeasure gives both dividers the
        // same width.
        top = hint.top - 20.dp
        bottom = top + line.measuredHeight
        right = 0 + line.measuredWidth
        line.layout(0, top, right, bottom)
        top = hint.bottom + 20.dp
        bottom = top + line2.measuredHeight
        line2.layout(0, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0F, 0F, w.toFloat(), h.toFloat())
        // reset keeps repeated size changes from stacking several rounded rectangles in one path.
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    // White background with rounded top corners behind the children
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
