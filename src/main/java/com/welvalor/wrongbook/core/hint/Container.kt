/*
 * Lays out a white rounded card with a bold black message above a grey cancel button and a blue
 * confirm button. The buttons sit along the bottom, each inset 60dp from its side. The three
 * children are lazy, but init forces all of them into existence by adding them in order. onMeasure
 * fixes both buttons at 152x52dp, and onLayout then places every child from the container's own
 * measured size.
 */
package com.welvalor.wrongbook.core.hint

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
    }
    val cancel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff999999.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on the card itself stop here
        // rather than reaching views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Button sizes must be set before measureChildren, which builds each child's spec from its
        // layout params; text keeps the wrap-content defaults addView gave it.
        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the message in the height left after a 40dp gap and the button row. In a
        // 300dp-tall card with 52dp buttons and a 40dp-tall message, that gives (300 - 40 - 52 -
        // 40) / 2 = 84dp.
        val textTop = (measuredHeight - 40.dp - cancel.measuredHeight - text.measuredHeight) / 2
        text.layout(
            (measuredWidth - text.measuredWidth) / 2,
            textTop,
            (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
            textTop + text.measuredHeight
        )
        // Both buttons share a top derived from cancel's height, which matches sure's because
        // onMeasure gives both 52dp.
        val buttonBottom = measuredHeight - 60.dp
        val buttonTop = buttonBottom - cancel.measuredHeight
        cancel.layout(
            60.dp,
            buttonTop,
            60.dp + cancel.measuredWidth,
            buttonBottom
        )
        sure.layout(
            measuredWidth - 60.dp - sure.measuredWidth,
            buttonTop,
            measuredWidth - 60.dp,
            buttonBottom
        )
    }
}
