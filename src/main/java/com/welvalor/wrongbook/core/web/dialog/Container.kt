/*
 * Builds a dialog panel with a transparent WebView across the top and two equal buttons side by
 * side along the bottom edge, on a white rounded background. The children are lazy, but init adds
 * all three, so they exist before any measure pass. onMeasure sizes the children from the panel's
 * own measured height, and onLayout places them from those measured sizes, so layout relies on
 * measure having run first.
 */
package com.welvalor.wrongbook.core.web.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.welvalor.wrongbook.core.view.TextView
import com.tencent.smtt.sdk.WebView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Transparent so the panel's white rounded background shows through the page.
     */
    val content by lazy { WebView(context).apply { setBackgroundColor(Color.TRANSPARENT) } }

    val cancel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0f.dp)
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = 0xffdddddd.toInt()

            // Rounded bottom-left corner only
            val radii = 20.0f.dp
            setRadii(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, radii, radii))

            gravity = Gravity.CENTER
            text = "不同意"
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()

            // Rounded bottom-right corner only
            val radii = 20.0f.dp
            setRadii(floatArrayOf(0f, 0f, 0f, 0f, radii, radii, 0f, 0f))

            gravity = Gravity.CENTER
            text = "同意"
        }
    }

    /**
     * Clickable so touches on the panel are handled here and do not fall through to whatever lies
     * behind it.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20.0f.dp)

        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Content gets all the height except the 100dp button row. For example, a panel measured
        // at 1000dp gives a 600dp by 900dp page. The two 300dp buttons together match the 600dp
        // content width.
        content.setLayoutParams(600.dp, measuredHeight - 100.dp)
        cancel.setLayoutParams(300.dp, 100.dp)
        sure.setLayoutParams(300.dp, 100.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val contentTop = 0
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        val cancelRight = 0 + cancel.measuredWidth
        val cancelLeft = 0
        val cancelBottom = measuredHeight
        val cancelTop = cancelBottom - cancel.measuredHeight
        cancel.layout(cancelLeft, cancelTop, cancelRight, cancelBottom)

        val sureRight = measuredWidth
        val sureLeft = sureRight - sure.measuredWidth
        val sureBottom = measuredHeight
        // Reuses cancel's top because both buttons are 100dp tall, which keeps them on the same
        // row.
        val sureTop = cancelTop
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
