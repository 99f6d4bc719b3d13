/*
 * Builds a dialog card as a ViewGroup that measures and places its own children: a full-width
 * header strip, a text message and two buttons. onMeasure gives each child its size. onLayout
 * anchors the header to the top and the buttons to the bottom, then centers the message in the
 * space left between them. Because of that, sure must be laid out before content.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog8Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Private and given fixed text, unlike the other children, which callers reach to set the
     * message and button labels; the first four radius values get 20 dp and the last four get
     * zero.
     */
    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "退出圈"
            val radius = 20f.dp
            background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff055ffd.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            setRadii(26f.dp)
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            setRadii(26f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        // Consumes touches that land on the card so they do not pass to views beneath.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(title)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth only holds this pass's value after super.onMeasure above, which is why
        // this call comes second; the header then spans the whole card width.
        title.setLayoutParams(measuredWidth, 70.dp)
        // Fixed width with wrap-content height, so a long message wraps within 460 dp and grows
        // taller.
        content.setLayoutParams(460.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.let {
            val top = 0
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        cancel.let {
            // Anchored from the bottom: with a container height of 400, a margin of 40 and a
            // button height of 52, cancel spans 308 to 360.
            val bottom = measuredHeight - 40.dp
            val top = bottom - it.measuredHeight
            val left = 52.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        sure.let {
            // shares the vertical bounds of the cancel button
            val bottom = cancel.bottom
            val top = cancel.top
            val right = measuredWidth - 52.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        content.let {
            // Centers the message in the gap between header and buttons: title.bottom 70, sure.top
            // 300 and height 100 give 70 + (300 - 70 - 100) / 2 = 135. If the message is taller
            // than the gap, the offset goes negative and it starts above title.bottom.
            val top = title.bottom + (sure.top - title.bottom - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
