/*
 * Lays out a panel with a title centred on the top row, a text button at the right of that row and
 * a full-width DateTimePicker below, over a white shape with rounded top corners. Measuring,
 * spacing and drawing follow the same scheme as CountDialogContainer. Here, though, the background
 * rect and path are lazy. They are built from the measured size the first time dispatchDraw uses
 * them.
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
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.loper7.date_time_picker.DateTimePicker
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class DateDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    /**
     * First accessed through path in dispatchDraw, after measurement, so it reads that measured
     * size and keeps it.
     */
    private val rect by lazy {
        RectF().apply {
            top = 0F
            bottom = measuredHeight.toFloat()
            left = 0F
            right = measuredWidth.toFloat()
        }
    }
    private val radius = 30F.dp

    // Rounded top corners, square bottom corners
    private val radii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
    private val path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }
    /**
     * No text is set here; onLayout centres the title horizontally using its measured width.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(Color.BLACK)
        }
    }
    /**
     * Placed at the right of the title row, 30.dp from the edge, and centred vertically on the
     * title.
     */
    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF055FFD.toInt())
        }
    }
    val picker by lazy {
        DateTimePicker(context).apply {
            setLayout(com.loper7.date_time_picker.R.layout.dt_layout_date_picker)
        }
    }

    init {
        addView(title)
        addView(button)
        addView(picker)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        picker.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The 30.dp top gap and the 10.dp gap above the picker make up the 40.dp, so the picker's
        // bottom meets the panel's bottom edge.
        val height = 40.dp + title.measuredHeight + picker.measuredHeight
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 30.dp
        var bottom = top + title.measuredHeight
        // Horizontal centring: a 1080 px panel and a 300 px title give left = 390.
        var left = (measuredWidth - title.measuredWidth).div(2)
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Vertical centring on the title: a 60 px title and a 50 px button offset the button by 5
        // px.
        top = title.top + (title.measuredHeight - button.measuredHeight).div(2)
        bottom = top + button.measuredHeight
        right = measuredWidth - 30.dp
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)
        top = title.bottom + 10.dp
        bottom = top + picker.measuredHeight
        right = 0 + picker.measuredWidth
        picker.layout(0, top, right, bottom)
    }

    // White background with rounded top corners behind the children
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
