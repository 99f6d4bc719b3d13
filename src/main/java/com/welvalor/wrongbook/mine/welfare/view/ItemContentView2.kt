/*
 * Builds the same fixed-height row of icon, stacked title and detail lines, right-hand button and
 * bottom divider, with a single-line input for a privilege code added next to the title. onMeasure
 * fixes the sizes of the icon, the input and the button, then measures all children. onLayout
 * places the title, then the input relative to the title's final bounds, so the input moves with
 * the length of the title text.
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
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * These delegates exist before init runs; each addView call creates its child, and the add
     * order fixes the drawing order.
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

    val edit by lazy {
        // The input is a single line with a rounded-rectangle background in one color, a hint in
        // Chinese asking for the privilege code, and horizontal padding of getDp(20) on each side.
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(-16711423)
            setHintTextColor(-6052957)
            // The shared extension receives the field itself as its argument.
            setCursorDrawable(this)
            setSingleLine()
            gravity = Gravity.START
            hint = "输入特权码"
            setPadding(
                getDp(20),
                getDp(4),
                getDp(20),
                getDp(4)
            )
            background = RoundRectDrawable(
                -2763307,
                getDp(16f)
            )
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

        addView(edit)
        addView(button)
    }

    /**
     * This property is declared after init, so init must not read paint, whose delegate does not
     * exist yet.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = -2500135
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always getDp(124), whatever heightMeasureSpec asks for.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(124))
        icon.setLayoutParams(getDp(54), getDp(54))
        // The input has a fixed width but a wrap-content height, so its height comes from the text
        // size and padding.
        edit.setLayoutParams(getDp(200), ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(142), getDp(48))
        // All layout params are set before this call, because measureChildren derives each child's
        // spec from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = getDp(46)
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // With a height of 124, a title of 36, a detail of 30 and a gap of 8, desTop is 25 and the
        // detail line ends at 99, so the block is centered.
        val desTop = (measuredHeight - des.measuredHeight - content.measuredHeight - getDp(8)) / 2
        val desBottom = desTop + des.measuredHeight
        // This reads icon.right, so icon.layout must run first.
        val desLeft = icon.right + getDp(24)
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val contentTop = desBottom + getDp(8)
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = icon.right + getDp(24)
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The input is centered on the title line, so it needs des.top and des.right after
        // des.layout. With a title of 36 and an input of 50, the input's top is 7 above des.top.
        val editTop = des.top + (des.measuredHeight - edit.measuredHeight) / 2
        val editBottom = editTop + edit.measuredHeight
        // The input starts 10 past the title's right edge, so a longer title pushes it towards the
        // button; nothing here stops the two from overlapping.
        val editLeft = des.right + getDp(10)
        val editRight = editLeft + edit.measuredWidth
        edit.layout(editLeft, editTop, editRight, editBottom)

        val buttonTop = (measuredHeight - button.measuredHeight) / 2
        val buttonBottom = buttonTop + button.measuredHeight
        // The button's right edge is fixed and its left edge is derived from the measured width.
        val buttonRight = measuredWidth - getDp(42)
        val buttonLeft = buttonRight - button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The divider is drawn after the children so it sits on top of them; it is getDp(2f) tall
        // at the bottom, from x=38f to getDp(42f) short of the right edge.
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
     * The selected flag picks one of two text and background color pairs, and the default is the
     * unselected pair.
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
