/*
 * Lays out a white, rounded dialog card with a message centred above two side-by-side pill
 * buttons, using fixed sizes and manual placement. The lazy children are all created and attached
 * in init. Each measure pass reapplies the child layout params before measuring the children with
 * the parent's specs. Layout then positions every child from those measurements, so it depends on
 * measure having run first.
 */
package com.welvalor.qxb.container

import android.content.Context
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

class HintSmsDialogContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val text by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(0xff000000.toInt())
                // Makes link spans in the message respond to touch.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
                setTextColor(0xff055FFD.toInt())
                backgroundPaint.color = 0xffffffff.toInt()
                backgroundBorderPaint.color = 0xff055FFD.toInt()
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
            backgroundPaint.color = 0xff055FFD.toInt()
            backgroundBorderPaint.color = 0xff055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
                border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
            }
        }

    init {
        // Being clickable makes the card swallow touches on its blank areas instead of passing
        // them to what lies underneath.
        isClickable = true
        background = RoundRectDrawable(0xffffffff.toInt(), 20f.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default ViewGroup measure derives this view's own size from the specs it receives.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Child sizes are reapplied on every measure pass. The message height follows its text
        // at a fixed width.
        text.setLayoutParams(524.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(244.dp, 72.dp)
        sure.setLayoutParams(244.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childL: Int
        val childR: Int
        // Splits the space remaining above the button row and the 40 dp gap evenly around the
        // text. For example, 400 - 40 - 72 - 100 = 188 leaves a top offset of 94.
        val childT: Int = (measuredHeight - 40.dp - cancel.measuredHeight - text.measuredHeight) / 2
        val childB: Int = childT + text.measuredHeight
        // Centres horizontally. For example, a width of 600 and text of 524 give a left edge of
        // 38.
        childL = (measuredWidth - text.measuredWidth) / 2
        childR = childL + text.measuredWidth
        text.layout(childL, childT, childR, childB)

        val cancelR = 36.dp
        val cancelL = cancelR + cancel.measuredWidth
        // The button row's bottom is 60 dp above the card's bottom edge.
        val cancelB: Int = measuredHeight - 60.dp
        val cancelT: Int = cancelB - cancel.measuredHeight
        cancel.layout(cancelR, cancelT, cancelL, cancelB)

        // The confirm button shares the cancel button's vertical bounds
        val sureL = measuredWidth - 36.dp
        // The confirm button is anchored 36 dp from the right edge and extends one measured width
        // leftward.
        val sureR = sureL - sure.measuredWidth
        sure.layout(sureR, cancelT, sureL, cancelB)
    }
}
