/*
 * A ViewGroup that stacks a centred title, a button on the title's right, and a date-time picker
 * below them, over a white background with rounded top corners. onMeasure forces the picker to the
 * full width and sums the container height, onLayout places the children from those measured
 * sizes, and dispatchDraw fills the background path before the children draw.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.loper7.date_time_picker.DateTimePicker
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class DateDialogContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }
    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF055FFD.toInt())
        }
    }
    val picker by lazy {
        DateTimePicker(context).apply {
            setLayout(R.layout.dt_layout_date_picker)
        }
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    /**
     * Reads the measured size once, on first access through path in dispatchDraw, so the rectangle
     * keeps the size the view has at its first draw.
     */
    private val rect by lazy {
        RectF().apply {
            this.top = 0f
            this.bottom = measuredHeight.toFloat()
            this.left = 0f
            this.right = measuredWidth.toFloat()
        }
    }

    private val radius = 30f.dp

    // Only the top two corners are rounded
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

    private val path by lazy {
        Path().apply {
            addRoundRect(
                rect,
                radii,
                Path.Direction.CW
            )
        }
    }

    init {
        addView(title)
        addView(button)
        addView(picker)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Gives the picker the container's full width before measureChildren, so it lays out edge
        // to edge from left 0.
        picker.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The extra 40dp is the 30dp top margin plus the 10dp gap above the picker; the button
        // sits inside the title row, so its height is not added.
        setMeasuredDimension(
            width, title.measuredHeight + picker.measuredHeight + 40.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 30.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centres the button on the title: a 40px title and a 36px button give an offset of 2px.
        top = title.top + (title.measuredHeight - button.measuredHeight) / 2
        bottom = top + button.measuredHeight
        right = measuredWidth - 30.dp
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)

        top = title.bottom + 10.dp
        bottom = top + picker.measuredHeight
        left = 0
        right = left + picker.measuredWidth
        picker.layout(left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The background is drawn before super so the children paint over it.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
