/*
 * Builds a white rounded confirmation panel with a bold message and two rounded buttons, grey at
 * the bottom-left and blue at the bottom-right. onMeasure fixes both buttons at 152x52dp and then
 * measures every child against the container's spec. onLayout positions the children from those
 * sizes. The message is centred horizontally, and vertically within the height that remains after
 * a 40dp gap and the button height are set aside.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
        }
    }

    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff999999.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        // A clickable panel consumes taps on its own area, so they do not pass through to views
        // behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        // The message keeps the default WRAP_CONTENT params from addView, so its size comes from
        // its content within the parent spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var t = 0
        var b = 0
        var l = 0
        text.apply {
            // For example, a 400dp-tall panel with 40dp-tall text gives (400 - 40 - 52 - 40) / 2 =
            // 134dp, so the text spans 134..174dp.
            t = (this@HintActivityContainer.measuredHeight - 40.dp - cancel.measuredHeight - measuredHeight) / 2
            b = t + measuredHeight
            l = (this@HintActivityContainer.measuredWidth - measuredWidth) / 2
            layout(l, t, l + measuredWidth, b)
        }
        cancel.apply {
            // b is shared with the sure block below, so both buttons end 60dp above the bottom,
            // and this block must run first.
            b = this@HintActivityContainer.measuredHeight - 60.dp
            layout(60.dp, b - measuredHeight, 60.dp + measuredWidth, b)
        }
        sure.apply {
            // sure mirrors cancel at 60dp in from the right edge. Its top is computed from
            // cancel's height, which keeps both buttons on the same row.
            layout(this@HintActivityContainer.measuredWidth - 60.dp - measuredWidth, b - cancel.measuredHeight, this@HintActivityContainer.measuredWidth - 60.dp, b)
        }
    }
}
