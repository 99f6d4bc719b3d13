/*
 * Lays out a fixed-height row: an icon at the left, a title line stacked over a detail line beside
 * it, an action button at the right, and a thin divider along the bottom. onMeasure sets the icon
 * and button sizes before measuring children, onLayout places each child from those measured
 * sizes, and dispatchDraw paints the divider over them.
 */
package com.welvalor.wrongbook.mine.welfare.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * These child fields are declared before init, so their lazy delegates exist when init reads
     * them; addView creates each child in this order, which is also the drawing order.
     */
    val icon by lazy { View(context) }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.BLACK)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(-6710887)
        }
    }

    val button by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setRadii(getDp(24f))
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(content)
        addView(button)
    }

    /**
     * This property is declared after init, so its delegate is set up only once init has run, and
     * init must not read paint.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = -2500135
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec and is always getDp(124); the width follows the
        // spec through getDefaultSize.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(124))
        // Layout params must be set before measureChildren, which builds each child's spec from
        // them; des and content keep the wrap-content defaults they got from addView.
        icon.setLayoutParams(getDp(54), getDp(54))
        button.setLayoutParams(getDp(142), getDp(48))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon is centered vertically: with a height of 124 and an icon of 54, its top is 35.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = getDp(46)
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // The title and detail lines are centered as one block with a gap of 8. With a height of
        // 124, a title of 36 and a detail of 30, desTop is 25 and the block ends at 99, which
        // leaves 25 below.
        val desTop = (measuredHeight - des.measuredHeight - content.measuredHeight - getDp(8)) / 2
        val desBottom = desTop + des.measuredHeight
        // This reads icon.right, so the icon must be laid out first.
        val desLeft = icon.right + getDp(24)
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val contentTop = desBottom + getDp(8)
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = icon.right + getDp(24)
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        val buttonTop = (measuredHeight - button.measuredHeight) / 2
        val buttonBottom = buttonTop + button.measuredHeight
        // The button is anchored by its right edge and extends leftwards by its measured width.
        val buttonRight = measuredWidth - getDp(42)
        val buttonLeft = buttonRight - button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Drawing after the children puts the divider on top of them; it covers the bottom
        // getDp(2f) from x=38f to getDp(42f) short of the right edge.
        super.dispatchDraw(canvas)
        canvas?.drawRect(
            38f,
            measuredHeight - getDp(2f),
            measuredWidth - getDp(42f),
            measuredHeight.toFloat(),
            paint
        )
    }

    /**
     * With selected=true the button gets the grey text and background pair; the default false
     * gives it white text on the other color.
     */
    fun setButtonText(text: String, selected: Boolean = false) {
        if (selected) {
            button.setTextColor(-6710887)
            button.backgroundPaint.color = -2894893
        } else {
            button.setTextColor(Color.WHITE)
            button.backgroundPaint.color = -14062378
        }
        button.text = text
    }
}
