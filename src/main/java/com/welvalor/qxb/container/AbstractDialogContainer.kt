/*
 * A rounded white dialog panel with a centred heading, a rounded input field with a counter label
 * under its right edge, and two pill buttons along the bottom. The five children are created
 * lazily and attached in init, so they exist before the first measure. onMeasure fixes the sizes
 * of the input and the buttons, and onLayout places the children in a set order, because later
 * positions are computed from the edges of children already laid out.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class AbstractDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(38f))
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER
        }
    }

    val text: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setCursorDrawable()
            gravity = Gravity.START
            setPadding(getDp(20))
            background = RoundRectDrawable(0xFFE8F1FF.toInt(), getDp(10f))
        }
    }

    val limit: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xFF333333.toInt())
            text = "0/20"
        }
    }

    /**
     * Outlined button with a white fill and a blue border; sure below has the same geometry with
     * the colours swapped.
     */
    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            radii = getDp(35f)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Its size values should stay equal to cancel's, because onLayout gives sure the height of
     * cancel rather than its own.
     */
    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            radii = getDp(35f)
            gravity = Gravity.CENTER
        }
    }

    init {
        // Clickable, so touches on the panel are consumed by it instead of passing to views behind
        // it.
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), getDp(20f))
        addView(title)
        addView(text)
        addView(limit)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The container takes its own size from the incoming specs here, so the fixed child sizes
        // set below do not change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Sizes are assigned before measureChildren so the children are measured at them; title
        // and limit keep the default params from addView and wrap their text.
        text.setLayoutParams(getDp(520), getDp(188))
        cancel.setLayoutParams(getDp(226), getDp(70))
        sure.setLayoutParams(getDp(226), getDp(70))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.apply {
            val top = getDp(52)
            val bottom = top + measuredHeight
            val left = (this@AbstractDialogContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        sure.apply {
            // Sits 44dp above the bottom and 38dp from the right edge, mirroring cancel on the
            // left.
            val bottom = this@AbstractDialogContainer.measuredHeight - getDp(44)
            val top = bottom - cancel.measuredHeight
            val right = this@AbstractDialogContainer.measuredWidth - getDp(38)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        cancel.apply {
            val bottom = this@AbstractDialogContainer.measuredHeight - getDp(44)
            val top = bottom - measuredHeight
            val left = getDp(38)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        // This must run after title and cancel are laid out, since it reads their bottom and top.
        // It centres text plus limit in the gap between them: with title.bottom 100, cancel.top
        // 500, text 188 and limit 40 high, the spare room is 500-100-188-40 = 172, so top = 100 +
        // 86 = 186.
        text.apply {
            val top = title.bottom + (cancel.top - title.bottom - measuredHeight - limit.measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = (this@AbstractDialogContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        limit.apply {
            // Hangs directly below text, right-aligned with it, so it must follow text's layout.
            val top = this@AbstractDialogContainer.text.bottom
            val bottom = top + measuredHeight
            val right = this@AbstractDialogContainer.text.right
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
