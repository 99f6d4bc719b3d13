/*
 * Lays out a white rounded card with a message that can hold links, above a row of two pill
 * buttons. The three children are created lazily but are all added in init, so they exist before
 * the first measure. onMeasure fixes each child's size and measures it. onLayout then centres the
 * message in the area above the buttons and pins the buttons to the bottom corners.
 */
package com.welvalor.wrongbook.login.sms.hint

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Message view. LinkMovementMethod routes taps to any ClickableSpan in its text; without it,
     * links would still be drawn but would not respond.
     */
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Outlined button with a white fill, a blue border and a blue label.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
        }
    }

    /**
     * Filled button with the same shape as cancel but a blue fill and a white label, so it stands
     * out from cancel.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
        }
    }

    init {
        // Makes the card consume taps that land on its empty areas.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)

        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Sizes are assigned before measureChildren runs, because measureChildren builds each
        // child's measure spec from that child's layout params combined with the parent spec.
        text.setLayoutParams(524.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(244.dp, 72.dp)
        sure.setLayoutParams(244.dp, 72.dp)

        measureChildren(widthMeasureSpec,heightMeasureSpec)
    }

    /**
     * Places children in this view's own coordinates using only their measured sizes, so l, t, r
     * and b go unused. For example, with a card 400 tall, buttons 72 tall and a message 100 tall,
     * the message top is (400 - 40 - 72 - 100) / 2 = 94.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Text is centered in the space above the buttons
        var top = (measuredHeight - 40.dp - cancel.measuredHeight - text.measuredHeight) / 2
        var bottom = top + text.measuredHeight
        var left = (measuredWidth - text.measuredWidth) / 2
        var right = left + text.measuredWidth
        text.layout(left,top,right,bottom)

        // Buttons sit 60.dp above the card's bottom edge, and cancel is inset 36.dp from the left.
        bottom = measuredHeight - 60.dp
        top = bottom - cancel.measuredHeight
        left = 36.dp
        right = left + cancel.measuredWidth
        cancel.layout(left,top,right,bottom)

        // Sure reuses cancel's top and bottom, so both buttons stay on one row only while their
        // heights match. It is inset 36.dp from the right.
        right = measuredWidth - 36.dp
        left = right - sure.measuredWidth
        sure.layout(left,top,right,bottom)
    }
}
