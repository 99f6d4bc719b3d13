/*
 * Lays out a white rounded hint card by hand: a centred, link-capable message above a row of two
 * fixed-size buttons. The three children are lazy fields created and added in init, so callers set
 * text and listeners on them directly. onMeasure gives each child a fixed size and measures it,
 * and onLayout places every child from those measured sizes.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog6Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val text by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)

            // Lets ClickableSpans in the message respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    /**
     * Outlined button with a white fill and blue border and text; sure inverts these colours.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff055ffd.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
        }
    }

    init {
        // Consumes touches on the card so they don't fall through to views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        text.setLayoutParams(524.dp, LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(244.dp, 72.dp)
        sure.setLayoutParams(244.dp, 72.dp)

        // Fills in each child's measured size, which onLayout reads.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int

        // Centres the message in the height left after subtracting 40.dp and one button height; it
        // does not read the buttons' laid-out positions. Example: with height 600, button 72, text
        // 100 and 40.dp taken as 40, top is (600 − 40 − 72 − 100)/2 = 194.
        top = (measuredHeight - 40.dp - cancel.measuredHeight - text.measuredHeight) / 2
        bottom = top + text.measuredHeight
        left = (measuredWidth - text.measuredWidth) / 2
        right = left + text.measuredWidth
        text.layout(left, top, right, bottom)

        // Both buttons share a row whose bottom is 60.dp above the card bottom, inset 36.dp from
        // each side; sure reuses cancel's top and bottom.
        bottom = measuredHeight - 60.dp
        top = bottom - cancel.measuredHeight
        left = 36.dp
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)

        right = measuredWidth - 36.dp
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
