/*
 * A clickable, white, rounded dialog body with a bold title, a fixed-width message and two
 * fixed-size buttons. `onMeasure` sets the message width and the button sizes, then measures all
 * children. `onLayout` places the title at the top and the buttons at the bottom. It places the
 * message last, because its vertical position is derived from `cancel.top` and, when the title is
 * shown, from `title.bottom`.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog6Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            setGravity(Gravity.CENTER)
        }
    }

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.BLACK)
            setGravity(Gravity.CENTER)
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f))
            setTextColor(0xFF0360FD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(10f))
            setGravity(Gravity.CENTER)
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(10f))
            setGravity(Gravity.CENTER)
        }
    }

    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(18f))
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed width makes long messages wrap inside 438, while the height follows the
        // content.
        text.setLayoutParams(getDp(438), ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(getDp(174), getDp(70))
        sure.setLayoutParams(getDp(174), getDp(70))
        // `title` keeps the default wrap-content params, so its width follows its text and it is
        // centered horizontally below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val tT = getDp(36)
        val tB = tT + title.measuredHeight
        val tL = (measuredWidth - title.measuredWidth) / 2
        val tR = tL + title.measuredWidth
        title.layout(tL, tT, tR, tB)
        // The buttons are laid out before `text` because both branches below read `cancel.top`,
        // which is only valid after `cancel.layout`.
        val bB = measuredHeight - getDp(34)
        val bT = bB - cancel.measuredHeight
        val cL = getDp(42)
        val cR = cL + cancel.measuredWidth
        cancel.layout(cL, bT, cR, bB)
        val sR = measuredWidth - getDp(42)
        val sL = sR - sure.measuredWidth
        sure.layout(sL, bT, sR, bB)
        // Any visibility other than VISIBLE, including INVISIBLE, takes the else branch, so the
        // message ignores the title's space even though the title is still laid out.
        if (title.visibility == View.VISIBLE) {
            // The message is centered between the title and the buttons, then raised by 10. For
            // example, title bottom 90, cancel top 300 and text 100 give 90 + (300-90-100)/2 =
            // 145, and a top of 135.
            val offset = title.bottom + (cancel.top - title.bottom - text.measuredHeight) / 2
            val rT = offset - getDp(10)
            val rB = rT + text.measuredHeight
            val rL = (measuredWidth - text.measuredWidth) / 2
            val rR = rL + text.measuredWidth
            text.layout(rL, rT, rR, rB)
        } else {
            // With no visible title, the message is centered between the top edge and the buttons.
            // For example, cancel top 300 and text 100 give a top of 100.
            val offset = (cancel.top - text.measuredHeight) / 2
            val rT = offset
            val rB = rT + text.measuredHeight
            val rL = (measuredWidth - text.measuredWidth) / 2
            val rR = rL + text.measuredWidth
            text.layout(rL, rT, rR, rB)
        }
    }
}
