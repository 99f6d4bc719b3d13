/*
 * Lays out a fixed-size prompt panel with a link-capable text label centred in the upper area and
 * two equal pill buttons sharing a bottom row. The three children are created lazily and added
 * once in init, so they exist before any measure pass. Each onMeasure gives the children fixed
 * pixel sizes and measures them, and onLayout then places them using those measured sizes and the
 * panel's own measured size.
 */
package com.welvalor.wrongbook.login.hint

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

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * LinkMovementMethod is what delivers taps to ClickableSpans in the assigned text; without it
     * span click handlers are not dispatched.
     */
    val text: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    /**
     * Outlined variant with a white fill, blue border and blue text. It has the same size and
     * radius as sure, so the pair match.
     */
    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff296cd6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(36f.dp)
            gravity = Gravity.CENTER
        }
    }
    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(36f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        // Marked clickable so touches on the panel's empty area are consumed here rather than
        // passed on.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure records the panel's own size from the incoming specs. The children's
        // fixed sizes are assigned before measureChildren because it measures each child against
        // its layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        text.setLayoutParams(width = 524.dp, height = ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(width = 244.dp, height = 72.dp)
        sure.setLayoutParams(width = 244.dp, height = 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centres the label vertically in the height left after a 40dp gap and the button row. For
        // example, a 400dp panel with 72dp buttons and a 100dp label gives (400 - 40 - 72 - 100) /
        // 2 = 94dp from the top.
        val text_top = (measuredHeight - 40.dp - cancel.measuredHeight - text.measuredHeight) / 2
        val text_bottom = text_top + text.measuredHeight
        val text_left = (measuredWidth - text.measuredWidth) / 2
        val text_right = text_left + text.measuredWidth
        text.layout(text_left, text_top, text_right, text_bottom)
        // Buttons sit 60dp above the bottom edge, 36dp in from each side
        val cancel_bottom = measuredHeight - 60.dp
        val cancel_top = cancel_bottom - cancel.measuredHeight
        val cancel_left = 36.dp
        val cancel_right = cancel_left + cancel.measuredWidth
        cancel.layout(cancel_left, cancel_top, cancel_right, cancel_bottom)
        val sure_right = measuredWidth - 36.dp
        val sure_left = sure_right - sure.measuredWidth
        // sure reuses cancel's vertical bounds so both buttons share one row.
        val sure_bottom = cancel_bottom
        val sure_top = cancel_top
        sure.layout(sure_left, sure_top, sure_right, sure_bottom)
    }
}
