/*
 * Builds a card-style list item: a white background shape with a soft blue glow, a bold title and
 * a grey count near its top left, and a down arrow centred near its bottom. The background alone
 * decides the card's size: the width the parent offers and a fixed 224dp height. onLayout then
 * places the other children over it. Children are added in drawing order, so the background is
 * painted first.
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

class ItemXZSJView2(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val background by lazy {
        BackgroundView(context)
    }
    /**
     * Match-parent width with 38dp side padding lets the text start 38dp in while the view itself
     * is laid out from x = 0.
     */
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xff000000.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            paint.isFakeBoldText = true
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(38.dp, 0, 38.dp, 0)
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
     * The container copies the background's measured size, so the sizes of the texts and the arrow
     * never change the card's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This runs before measureChildren, which measures each child from its layout params.
        arrow.setLayoutParams(24.dp, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(background.measuredWidth, background.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        x += background.measuredWidth
        y += background.measuredHeight
        background.layout(0, 0, x, y)
        y = name.measuredHeight
        x = name.measuredWidth
        name.layout(0, 0, x, y)
        // The count starts 20dp below the bottom of the name and lines up with the name's padded
        // text at 38dp.
        val countTop = name.measuredHeight + 20.dp
        x = 38.dp + count.measuredWidth
        count.layout(38.dp, countTop, x, countTop + count.measuredHeight)
        // With the 224dp height, the arrow ends at 176dp, which is 24dp above the 200dp edge the
        // background draws.
        y = measuredHeight - 48.dp
        var top = y - arrow.measuredHeight
        x = (measuredWidth - arrow.measuredWidth) / 2
        arrow.layout(x, top, arrow.measuredWidth + x, y)
    }

    class BackgroundView(
        context: Context,
        attrs: AttributeSet? = null
    ) : View(context, attrs) {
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
            // The path is reset on each draw so that shapes don't pile up across redraws.
            path.reset()
            // This covers the top 200dp of the 224dp height and leaves 24dp for the shadow. The
            // radii run in pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the bottom corners are rounded, by 18dp.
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
