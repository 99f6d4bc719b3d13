/*
 * Draws a card-like item: a BackgroundView paints a rounded rectangle with a soft shadow, a name
 * is centred over it, and an icon is centred in the space left of the name. The card has a fixed
 * width and grows in height with the name's measured height. So onMeasure must measure the name
 * before sizing itself, then resize the background to match. Callers change the card color through
 * background.refresh.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView21 : ViewGroup {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Added first, so it is drawn beneath the icon and name.
        addView(background)
        addView(icon)
        addView(name)
    }

    // JVM name kept apart from View.getBackground()
    @get:JvmName("getBackground_2")
    val background by lazy {
        BackgroundView(context)
    }

    val icon by lazy {
        AppCompatImageView(context).apply {
            if (isInEditMode) {
                setBackgroundResource(R.drawable.icon_right_white)
            }
        }
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF000000.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            gravity = Gravity.CENTER
            if (isInEditMode) {
                text = "ItemName"
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon.setLayoutParams(getDp(26), getDp(26))
        name.setLayoutParams(getDp(444), ViewGroup.LayoutParams.WRAP_CONTENT)
        // This pass also measures background with its params from the previous pass, or
        // wrap-content on the first pass. It is measured again below at the final size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Own size ignores both specs, and the height needs name.measuredHeight from the line
        // above.
        setMeasuredDimension(getDp(624), getDp(48) + getDp(60) + name.measuredHeight)
        // Exact pixel params make measureChild give background an EXACTLY spec of the card's own
        // size, whatever the parent spec is.
        background.setLayoutParams(measuredWidth, measuredHeight).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            val l = 0
            val t = 0
            val r = l + background.measuredWidth
            val b = t + background.measuredHeight
            background.layout(l, t, r, b)
        }
        run {
            val t = (measuredHeight - name.measuredHeight) / 2
            val b = t + name.measuredHeight
            val l = (measuredWidth - name.measuredWidth) / 2
            val r = l + name.measuredWidth
            name.layout(l, t, r, b)
        }
        run {
            val t = (measuredHeight - icon.measuredHeight) / 2
            val b = t + icon.measuredHeight
            // Centres the icon between getDp(24) and name.left, so name must be laid out first.
            // For example, width 624, name 444 and icon 26 give name.left = 90 and l = 24 + (90 -
            // 24 - 26) / 2 = 44.
            val l = getDp(24) + (name.left - getDp(24) - icon.measuredWidth) / 2
            val r = l + icon.measuredWidth
            icon.layout(l, t, r, b)
        }
    }

    class BackgroundView : View {

        constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xFFFFFFFF.toInt()
                // The shadow spreads getDp(24f) around the shape with no offset, the same amount
                // onDraw insets the rectangle on each side.
                setShadowLayer(getDp(24f), 0f, 0f, 0x661A7BFF)
            }
        }

        var state = 0 //0 白色 1 蓝色 2 红色

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            canvas?.drawRoundRect(
                getDp(24f), getDp(24f),
                measuredWidth - getDp(24f), measuredHeight - getDp(24f),
                getDp(40f), getDp(40f),
                paint
            )
        }

        fun refresh(state: Int) {
            this.state = state
            // Values other than 0, 1 and 2 still store the state but keep the current color.
            // invalidate then redraws with whatever color the paint holds.
            when (state) {
                0 -> {
                    paint.color = 0xFFFFFFFF.toInt()
                }
                1 -> {
                    paint.color = 0xFF1A7BFF.toInt()
                }
                2 -> {
                    paint.color = 0xFFFF50F9.toInt()
                }
            }
            invalidate()
        }


    }

}
