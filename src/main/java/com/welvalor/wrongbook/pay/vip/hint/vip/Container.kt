/*
 * Draws a white rounded card with a centered message and two pill-shaped buttons side by side near
 * its bottom edge. init creates the three lazy children and adds them in the order text, cancel,
 * sure. On each pass, onMeasure gives every child a fixed size in dp and then measures it.
 * onLayout then places the children by hand from those measured sizes. Callers set the message,
 * the button labels and the listeners from outside.
 */
package com.welvalor.wrongbook.pay.vip.hint.vip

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

class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val text: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(Color.BLACK)
            // LinkMovementMethod lets ClickableSpan ranges in the assigned text receive taps;
            // without it the spans draw but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    /**
     * Outlined button whose text and border share one color, drawn over a separate fill color.
     */
    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(-14062378)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -14062378
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(36F.dp)
            gravity = Gravity.CENTER
        }
    }
    /**
     * Counterpart of cancel with the same size, radius and border, but with its text and fill
     * colors swapped.
     */
    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(-0x1)
            backgroundPaint.color = -14062378
            backgroundBorderPaint.color = -14062378
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(36F.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20F.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this view's own size from the parent's specs, so the card takes whatever size
        // the dialog gives it; the children's fixed layout params are reapplied before
        // measureChildren reads them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        text.setLayoutParams(524.dp, LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(244.dp, 72.dp)
        sure.setLayoutParams(244.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the text in the height left after a 40dp gap and one button height; with dp
        // taken as 1px, height 400, button 72 and text 100 give a top of (400-40-72-100)/2 = 94.
        var top = (measuredHeight - 40.dp - cancel.measuredHeight - text.measuredHeight) / 2
        var bottom = top + text.measuredHeight
        val left = (measuredWidth - text.measuredWidth) / 2
        val right = left + text.measuredWidth
        text.layout(left, top, right, bottom)
        // Both buttons share one row whose bottom is 60dp above the card's bottom; cancel is inset
        // 36dp from the left edge and sure 36dp from the right.
        bottom = measuredHeight - 60.dp
        top = bottom - cancel.measuredHeight
        cancel.layout(36.dp, top, 36.dp + cancel.measuredWidth, bottom)
        sure.layout(
            measuredWidth - 36.dp - sure.measuredWidth,
            top,
            measuredWidth - 36.dp,
            bottom
        )
    }
}
