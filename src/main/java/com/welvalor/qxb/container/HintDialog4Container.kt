/*
 * Builds a white rounded-corner dialog panel with a message that can carry tappable links and two
 * pill buttons below it. As in the other hint containers, the panel's size comes from the parent's
 * specs, and each child gets a fixed size in onMeasure. onLayout places the message from the
 * panel's height and cancel's measured height, then pins both buttons to the bottom corners.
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

class HintDialog4Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val text by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-16777216)
            // LinkMovementMethod lets clickable spans in the text react to taps; without it, link
            // spans would show but do nothing when tapped.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.apply {
                color = 0xFF055FFD.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(36f.dp)
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-1)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.apply {
                color = 0xFF055FFD.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(36f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    /**
     * super.onMeasure sizes the panel from the specs only; measureChildren then gives the buttons
     * exactly their params, while the width-fixed text measures its height from its wrapped lines.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Params are reset on each pass, so the text is 524dp wide and as tall as its lines need.
        text.setLayoutParams(524.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(244.dp, 72.dp)
        sure.setLayoutParams(244.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        text.apply {
            // This centres the text within the panel height minus cancel's height and 40dp; e.g.
            // height 500px, 40.dp as 80px, cancel 144px and text 100px give (500 - 80 - 144 - 100)
            // / 2 = 88px. A message taller than that space makes top negative, so the text starts
            // above the panel's top edge.
            val top = (this@HintDialog4Container.measuredHeight - 40.dp - cancel.measuredHeight-measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = (this@HintDialog4Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        cancel.apply {
            // The buttons share a bottom edge 60dp above the panel's bottom, with 36dp side
            // margins. Text placement reads only cancel's measured height, not its laid-out
            // position, so the text can be placed before the buttons.
            val bottom = this@HintDialog4Container.measuredHeight - 60.dp
            val top = bottom - measuredHeight
            val left = 36.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            val bottom = this@HintDialog4Container.measuredHeight - 60.dp
            val top = bottom - cancel.measuredHeight
            val right = this@HintDialog4Container.measuredWidth - 36.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
