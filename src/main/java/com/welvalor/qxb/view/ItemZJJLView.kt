/*
 * Draws a white card with rounded corners that holds a small icon, a title next to it and a
 * vertical list below them. The card's height grows with the list. onMeasure first sets fixed
 * layout params on the icon and the list, then measures all children. It sets the height to 116dp
 * plus the list's measured height. onLayout places the icon at a fixed offset and centers the
 * title on it vertically. The list fills the full width below the icon. dispatchDraw paints the
 * rounded background before the children, so the children appear on top of it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemZJJLView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val icon by lazy {
        RoundRectView2(context)
    }
    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "组卷记录"
        }
    }

    /**
     * Public so that callers can attach an adapter. LinearLayoutManager is vertical by default,
     * and OVER_SCROLL_NEVER turns off the edge glow.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(content)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    /**
     * A single Path is reused and reset on every draw, so no path is allocated per frame.
     */
    private val path = Path()
    private val radius = 10f.dp
    /**
     * Path.addRoundRect takes an x/y radius pair for each of the four corners, which makes eight
     * values, all 10dp here.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setLayoutParams(icon, 8.dp, 38.dp)
        // The list takes the full measured width, and WRAP_CONTENT lets its height follow its
        // items. These params must be set before measureChildren reads them.
        setLayoutParams(content, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 116dp covers 26dp above the icon, 38dp of icon and a 24dp gap, which totals 88dp, and
        // leaves 28dp below the list.
        setMeasuredDimension(
            width,
            116.dp + content.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.apply {
            val top = 26.dp
            val bottom = top + measuredHeight
            val left = 22.dp
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }
        des.apply {
            // Centers des on the icon's height, so the title's middle lines up with the icon's
            // middle.
            val top = icon.top + (icon.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = icon.right + 10.dp
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }

        content.apply {
            val top = icon.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }
    }

    /**
     * The path is rebuilt from the current measured size on each draw, so it follows any resize.
     * Drawing before super.dispatchDraw keeps the white background under every child, and a null
     * canvas skips the background.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(),
            radii,
            Path.Direction.CW
        )
        canvas?.drawPath(path, paint)

        super.dispatchDraw(canvas)
    }
}
