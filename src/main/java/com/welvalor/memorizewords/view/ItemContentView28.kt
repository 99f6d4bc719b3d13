/*
 * Draws a card made of an icon, a label and a right arrow laid over a white rounded rectangle with
 * a soft blue shadow. The nested BackgroundView always measures itself at 696.dp by 206.dp, and
 * the outer view copies that size. As a result the card keeps a fixed size regardless of the
 * parent's specs. Measuring must finish before the outer size is set. onLayout puts the background
 * at the origin and centers the other children vertically over it.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView28(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * It is added first so it draws beneath the icon, name and arrow.
     */
    private val backgroundView by lazy {
        BackgroundView(context)
    }

    val icon by lazy {
        MyImageView(context).apply {
            if (isInEditMode) {
                setImageResource(R.drawable.ic_main_dcb_qbdc)
            }
        }
    }

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            if (isInEditMode) {
                text = "Name"
            }
        }
    }

    val arrow by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_right_gray)
        }
    }

    init {
        addView(backgroundView)
        addView(icon)
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The icon's 88.dp width also determines where the name begins.
        icon.setLayoutParams(88.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(12.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This must follow measureChildren, because before that backgroundView has no measured
        // size to copy.
        setMeasuredDimension(backgroundView.measuredWidth, backgroundView.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        backgroundView.let {
            val left = 0
            val top = 0
            val right = left + it.measuredWidth
            val bottom = top + it.measuredHeight
            it.layout(left, top, right, bottom)
        }

        icon.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // The icon starts 50.dp from the view edge, which is 26.dp inside the card's 24.dp
            // inset.
            val left = 50.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        name.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // The name starts after the icon plus a 60.dp gap. With an 88.dp icon, that is 50 + 88
            // + 60 = 198.dp from the left.
            val left = 50.dp + icon.measuredWidth + 60.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        arrow.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // The arrow ends 60.dp from the right edge, which is 36.dp inside the card's inset
            // edge.
            val right = measuredWidth - 60.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

        private val paint by lazy {
            Paint().apply {
                this.isAntiAlias = true
                this.isDither = true
                this.color = Color.WHITE
                // The blur radius equals the 24f.dp inset, and the offset is zero, so the shadow
                // spreads evenly on all sides.
                setShadowLayer(24f.dp, 0f, 0f, 0x661A7BFF)
            }
        }

        // Inset by 24dp on each side so the shadow has room to draw
        private val rect by lazy {
            // The bounds are evaluated once, on first access during onDraw, which comes after
            // measuring. Because the size is constant, the cached bounds stay valid: 648.dp by
            // 158.dp.
            RectF().apply {
                top = 24f.dp
                bottom = measuredHeight - 24f.dp
                left = 24f.dp
                right = measuredWidth - 24f.dp
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Both specs are ignored, so every instance measures 696.dp by 206.dp.
            setMeasuredDimension(
                696.dp,
                206.dp,
            )
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // A null canvas draws nothing. The corners use an 18f.dp radius.
            canvas?.drawRoundRect(
                rect,
                18f.dp,
                18f.dp,
                paint,
            )
        }
    }
}
