/*
 * Builds a fixed-height card row with an icon on the left, a description stacked above a smaller
 * grey content line beside it, and a rounded button pinned to the right edge. All four visible
 * children are created lazily and attached in init, so they exist from construction. onMeasure
 * fixes the icon and button sizes before measuring the children. onLayout centres each group
 * vertically and places the text block relative to icon.right. setButtonText switches the button
 * between a grey style for the selected state and blue text on a pale background otherwise.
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
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView4(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy {
        View(context).apply {
            // The icon image is only set in the layout editor, so at runtime the icon shows
            // nothing until a background is given to it.
            if (this@ItemContentView4.isInEditMode) {
                setBackgroundResource(R.drawable.ic_mine_welfare_person)
            }
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF000000.toInt())
            if (this@ItemContentView4.isInEditMode) {
                text = "Description"
            }
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xFF999999.toInt())
            if (this@ItemContentView4.isInEditMode) {
                text = "Content"
            }
        }
    }
    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setRadii(getDp(30f))
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            if (this@ItemContentView4.isInEditMode) {
                text = "Button"
            }
        }
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFD9D9D9.toInt()
        }
    }

    /**
     * Colours are applied before the text. Because selected defaults to false, a call without it
     * gives the blue style.
     */
    fun setButtonText(text: String, selected: Boolean = false) {
        if (selected) {
            button.setTextColor(0xFF999999.toInt())
            button.backgroundPaint.color = 0xFFD3D3D3.toInt()
        } else {
            button.setTextColor(0xFF0962DC.toInt())
            button.backgroundPaint.color = 0xFFEEF2FE.toInt()
        }
        button.text = text
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(icon)
        addView(des)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always getDp(132) regardless of heightMeasureSpec, and width comes from the
        // parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(132))

        // These sizes are set before measureChildren so the icon and button are measured at 100 by
        // 100 and 132 by 60.
        icon.setLayoutParams(getDp(100), getDp(100))
        button.setLayoutParams(getDp(132), getDp(60))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        ((measuredHeight - icon.measuredHeight) / 2).let {
            icon.layout(getDp(46), it, getDp(46) + icon.measuredWidth, it + icon.measuredHeight)
        }

        ((measuredHeight - des.measuredHeight - content.measuredHeight - getDp(8)) / 2).let {
            des.layout(icon.right + getDp(24), it, icon.right + getDp(24) + des.measuredWidth, it + des.measuredHeight)
            content.layout(
                icon.right + getDp(24),
                des.bottom + getDp(8),
                icon.right + getDp(24) + content.measuredWidth,
                des.bottom + getDp(8) + content.measuredHeight
            )
        }

        ((measuredHeight - button.measuredHeight) / 2).let {
            // The button is right-aligned, with a 42 margin from the view's right edge, and
            // centred vertically.
            button.layout(
                measuredWidth - getDp(42) - button.measuredWidth, it,
                measuredWidth - getDp(42), it + button.measuredHeight
            )
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        measuredHeight
    }
}
