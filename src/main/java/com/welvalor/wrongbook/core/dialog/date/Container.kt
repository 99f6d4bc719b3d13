/*
 * Builds the content of a bottom date dialog: a centered title, an action text on its right, and a
 * date picker below. These sit on a white panel whose top corners are rounded. onMeasure gives the
 * picker the full width and sizes the panel to the title plus the picker plus fixed padding.
 * onLayout stacks the children to match that padding, and dispatchDraw paints the panel behind
 * them.
 */
package com.welvalor.wrongbook.core.dialog.date

import android.annotation.SuppressLint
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
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Created on first access; the init block below touches all three children, so each exists as
     * soon as the container does.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())
        }
    }

    val picker by lazy {
        DateTimePicker(context).apply {
            setLayout(R.layout.dt_layout_date_picker)
        }
    }

    init {
        addView(title)
        addView(button)
        addView(picker)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    /**
     * Read only once, on the first draw through path, so it keeps the size measured at that
     * moment; later size changes do not update it.
     */
    private val rect by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()
        }
    }

    private val radius = 30f.dp

    // Only the top corners are rounded
    private val radii = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        0f,
        0f,
        0f,
        0f,
    )

    private val path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    /**
     * The picker gets the full width and the other children measure against the parent's specs.
     * The height leaves out the button because the button is centered inside the title row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        picker.setLayoutParams(
            width, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The 40dp is the 30dp top offset plus the 10dp gap used in onLayout, so the picker's
        // bottom lands exactly on the container's bottom.
        setMeasuredDimension(
            width,
            title.measuredHeight + picker.measuredHeight + 40.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val topOffset = 30.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            topOffset,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            topOffset + title.measuredHeight
        )

        // Right-aligned with a 30dp margin and centered vertically on the title: with a title 60px
        // tall and a button 40px tall, the button starts 10px below the title's top.
        button.layout(
            measuredWidth - 30.dp - button.measuredWidth,
            title.top + ((title.measuredHeight - button.measuredHeight) / 2),
            measuredWidth - 30.dp,
            title.top + ((title.measuredHeight - button.measuredHeight) / 2) + button.measuredHeight
        )

        val content = title.bottom + 10.dp
        picker.layout(
            0, content, 0 + picker.measuredWidth, content + picker.measuredHeight
        )
    }

    /**
     * Painting the panel before calling super puts it behind every child.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
