/*
 * A clickable, white, rounded-rectangle dialog body that holds a bold centered message above two
 * fixed-size buttons. The three children are created lazily, but `init` forces them at once by
 * adding them in the order `text`, `cancel`, `sure`. `onMeasure` gives the buttons their sizes
 * before it measures every child. `onLayout` then uses those measured sizes to center the message
 * and to pin the buttons to the lower corners.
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
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog5Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * Outlined button: white fill, with the border and text in the same ARGB value that `sure`
     * uses as its fill.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(35f))
            setGravity(Gravity.CENTER)
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(35f))
            setGravity(Gravity.CENTER)
        }
    }

    init {
        // A clickable view consumes touch events, so taps on the dialog body do not reach views
        // behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20f))
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this container's own measured size from the specs, which `onLayout` reads as
        // `measuredWidth` and `measuredHeight`.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Button sizes must be set before `measureChildren`, which reads each child's
        // LayoutParams. `text` keeps the default wrap-content params that `addView` gave it.
        cancel.setLayoutParams(getDp(244), getDp(70))
        sure.setLayoutParams(getDp(244), getDp(70))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the message vertically in the height that is left after a reserved gap and one
        // button height are removed. For example, height 400, gap 40, button 70 and text 50 give
        // offset (400-40-70-50)/2 = 120.
        val offset = (measuredHeight - getDp(40) - cancel.measuredHeight - text.measuredHeight) / 2
        val rT = offset + text.measuredHeight
        val rL = (measuredWidth - text.measuredWidth) / 2
        val rR = rL + text.measuredWidth
        text.layout(rL, offset, rR, rT)
        // Buttons sit on a shared baseline 48 up from the bottom, with equal 36 insets from the
        // left and right edges.
        val bB = measuredHeight - getDp(48)
        val bT = bB - cancel.measuredHeight
        val cL = getDp(36)
        val cR = cL + cancel.measuredWidth
        cancel.layout(cL, bT, cR, bB)
        val sR = measuredWidth - getDp(36)
        val sL = sR - sure.measuredWidth
        sure.layout(sL, bT, sR, bB)
    }
}
