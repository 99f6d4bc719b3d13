/*
 * Builds the same shadowed card item as ItemXZSJView2, with a bold title, a grey count and a
 * centred down arrow over a white background shape. The card's size comes only from the
 * background, which is 224dp high and as wide as the parent allows. This version gives the title
 * no layout params or padding, so onLayout offsets it itself. measureChildren has to run before
 * onLayout reads each child's measured size.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemXZSJView3(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val background by lazy {
        BackgroundView(context)
    }
    /**
     * No layout params are set here, so addView gives this child the ViewGroup defaults, which
     * wrap content in both directions, and the name measures only as wide as its text.
     */
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xff000000.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            paint.isFakeBoldText = true
        }
    }
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xff666666.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        }
    }
    val arrow by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_down_gray)
        }
    }

    init {
        addView(background)
        addView(name)
        addView(count)
        addView(arrow)
    }

    /**
     * The arrow's params are set before measureChildren reads them. The card then takes the
     * background's size, so the text lengths never resize it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        arrow.setLayoutParams(24.dp, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(background.measuredWidth, background.measuredHeight)
    }

    /**
     * The background fills the whole view; name and count sit at its top left, the arrow centred
     * near its bottom, as in ItemXZSJView2.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        x += background.measuredWidth
        y += background.measuredHeight
        background.layout(0, 0, x, y)
        // name has no 38dp padding here (unlike ItemXZSJView2), so it starts at 38dp itself.
        name.layout(38.dp, 0, 38.dp + name.measuredWidth, name.measuredHeight)
        // The count is stacked 20dp below the name's bottom edge and shares the name's 38dp left
        // inset, so the two texts line up on the left.
        val countTop = name.measuredHeight + 20.dp
        count.layout(38.dp, countTop, 38.dp + count.measuredWidth, countTop + count.measuredHeight)
        // Arrow bottom sits 48dp above the view bottom, centred horizontally.
        y = measuredHeight - 48.dp
        // For example, on a 720px-wide card with a 48px-wide arrow, x = (720 - 48) / 2 = 336.
        x = (measuredWidth - arrow.measuredWidth) / 2
        arrow.layout(x, y - arrow.measuredHeight, x + arrow.measuredWidth, y)
    }

    class BackgroundView(
        context: Context,
        attrs: AttributeSet? = null
    ) : View(context, attrs) {
        /**
         * The 24dp blur has no offset, so the glow spreads evenly around the shape. Drawing the
         * shape 24dp short of the bottom keeps the lower glow inside the view.
         */
        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xffffffff.toInt()
                setShadowLayer(24f.dp, 0f, 0f, 0x661a7bff)
            }
        }
        private val path = Path()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 224.dp)
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // The path is rebuilt on every draw so that the shape follows the current measured
            // size.
            path.reset()
            // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the
            // bottom corners get the 18dp rounding. With the 224dp height, the shape ends at
            // 200dp.
            path.addRoundRect(
                0f,
                0f,
                measuredWidth.toFloat(),
                (measuredHeight - 24f.dp),
                floatArrayOf(0f, 0f, 0f, 0f, 18f.dp, 18f.dp, 18f.dp, 18f.dp),
                Path.Direction.CW
            )
            canvas?.drawPath(path, paint)
        }
    }
}
