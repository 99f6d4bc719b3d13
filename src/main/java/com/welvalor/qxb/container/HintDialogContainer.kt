/*
 * Builds a dialog panel with a bold, centred message above a cancel button and a sure button
 * placed side by side near the bottom. The children are created lazily and attached in init.
 * onMeasure resets their fixed sizes on each pass and measures them against the panel's specs.
 * onLayout then positions each child by hand from those measured values.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.WHITE)

            backgroundPaint.color = 0xFF999999.toInt()
            setRadii(getDp(26F))
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(Color.WHITE)

            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(26F))
            gravity = Gravity.CENTER
        }
    }

    init {
        // Clickable so that touches on the panel's blank area stop here rather than passing
        // through.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20F))

        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The text has a fixed width and a wrapping height, so longer messages raise the text
        // height that onLayout subtracts when it centres them.
        text.setLayoutParams(getDp(480), WRAP_CONTENT)
        cancel.setLayoutParams(getDp(152), getDp(52))
        sure.setLayoutParams(getDp(152), getDp(52))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val h = measuredHeight
        val w = measuredWidth
        // The text is centred in the height left after the cancel button and a 40 gap. For
        // example, h 400, button 52, text 80 gives top (400-40-52-80)/2 = 114.
        val top = (h - getDp(40) - cancel.measuredHeight - text.measuredHeight) / 2
        val textLeft = (w - text.measuredWidth) / 2
        text.layout(textLeft, top, textLeft + text.measuredWidth, top + text.measuredHeight)
        // Both buttons share one row that ends 60 above the bottom and is sized from cancel's
        // height, with cancel inset 60 from the left and sure inset 60 from the right.
        val bottom = h - getDp(60)
        cancel.layout(getDp(60), bottom - cancel.measuredHeight, getDp(60) + cancel.measuredWidth, bottom)
        sure.layout(w - getDp(60) - sure.measuredWidth, bottom - cancel.measuredHeight, w - getDp(60), bottom)
    }
}
