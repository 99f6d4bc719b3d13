/*
 * Builds a dialog panel with a message above two stacked buttons near the bottom, with sure placed
 * over cancel. The three children are created lazily and added in init. onMeasure fixes their
 * sizes on every pass and measures them against the panel's own specs. onLayout then places them
 * by hand from those measured sizes, so it depends on onMeasure having run first.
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

class HintDialog9Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32F))
            setTextColor(Color.WHITE)

            backgroundPaint.color = 0xFF999999.toInt()
            setRadii(getDp(38F))
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32F))
            setTextColor(Color.WHITE)

            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(38F))
            gravity = Gravity.CENTER
        }
    }

    init {
        // Being clickable makes the panel consume taps on its blank area instead of letting them
        // reach views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20F))

        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Layout params are reassigned on every measure pass, so these fixed sizes replace any
        // that callers set.
        text.setLayoutParams(getDp(520), WRAP_CONTENT)
        cancel.setLayoutParams(getDp(440), getDp(76))
        sure.setLayoutParams(getDp(440), getDp(76))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val h = measuredHeight
        val w = measuredWidth
        // The height left after the text, both buttons and the 50 and 30 gaps is split in half,
        // which centres the text between the panel top and the sure button. For example, h 600,
        // buttons 76, text 100 gives top (600-50-76-30-76-100)/2 = 134, and the result goes
        // negative when the children do not fit.
        val top = (h - getDp(50) - cancel.measuredHeight - getDp(30) - sure.measuredHeight - text.measuredHeight) / 2
        val textLeft = (w - text.measuredWidth) / 2
        text.layout(textLeft, top, textLeft + text.measuredWidth, top + text.measuredHeight)
        val bottom = h - getDp(50)
        cancel.layout(getDp(80), bottom - cancel.measuredHeight, getDp(80) + cancel.measuredWidth, bottom)
        // Sure sits 30 above cancel and takes its right edge from cancel's width, and both buttons
        // start at the same left inset of 80.
        sure.layout(getDp(80), bottom - cancel.measuredHeight - getDp(30) - sure.measuredHeight, getDp(80) + cancel.measuredWidth, bottom - cancel.measuredHeight - getDp(30))
    }
}
