/*
 * Lays out a title above a flexbox-wrapped list, on a white background whose bottom corners are
 * rounded. onMeasure fixes the list at 720dp wide and makes the panel 84dp taller than the list.
 * It then sizes the background to the whole panel, and onLayout places the title, then the list,
 * then the background.
 */
package com.welvalor.qxb.select.single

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
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SelectSingleView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Added as the first child, so it draws behind the title and the list.
     */
    val background_2 by lazy {
        BackgroundView(context)
    }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
            }
        }

        private val path = Path()

        private val radius = 20f.dp

        /**
         * addRoundRect reads x/y radius pairs for top-left, top-right, bottom-right and
         * bottom-left, so only the bottom two corners are rounded, by 20dp.
         */
        private val radii = floatArrayOf(
            0f, 0f,
            0f, 0f,
            radius, radius,
            radius, radius
        )

        override fun onDraw(canvas: Canvas?) {
            // The path is rebuilt from the measured size on every draw, so the outline follows any
            // change in size.
            path.reset()
            path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
            canvas?.drawPath(path, paint)
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = FlexboxLayoutManager(context)
            clipToPadding = false
            // With clipToPadding off, the 48dp left padding lines items up with the title's inset
            // while the list itself starts at x = 0.
            setPadding(48.dp, 0, 0, 0)
        }
    }

    init {
        addView(background_2)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The list gets a fixed 720dp width and wrap-content height before it is measured.
        setLayoutParams(content, 720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // For example, a list measured at 300dp high gives a panel 384dp high; the width comes
        // from the parent's spec alone.
        val measuredHeight = 84.dp + content.measuredHeight
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            measuredHeight
        )
        if (content.measuredHeight > measuredHeight) {
            setLayoutParams(content, 720.dp, measuredHeight)
        }
        // This must follow setMeasuredDimension, because the background takes the panel's final
        // measured width and height.
        measureChild(setLayoutParams(background_2, measuredWidth, this.measuredHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.let {
            val top = 16.dp
            val bottom = it.measuredHeight + top
            var left = 48.dp
            val right = it.measuredWidth + left
            it.layout(left, top, right, bottom)
        }
        content.let {
            // The title is laid out first, so its bottom is already set when the list is placed
            // 8dp below it.
            val top = title.bottom + 8.dp
            val bottom = it.measuredHeight + top
            val left = 0
            val right = it.measuredWidth + left
            it.layout(left, top, right, bottom)
        }
        background_2.let {
            val top = 0
            val bottom = it.measuredHeight + top
            val left = 0
            val right = it.measuredWidth + left
            it.layout(left, top, right, bottom)
        }
    }
}
