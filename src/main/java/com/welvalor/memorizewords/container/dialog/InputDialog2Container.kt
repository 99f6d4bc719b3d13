/*
 * Builds a white rounded card with a centred title, a single-line text input and two bottom
 * buttons split by dividers, all created in code. Each child is a lazy property that init forces
 * by adding it, so every view exists once construction ends and callers reach them through the
 * public properties. onMeasure keeps this view's size from the parent's specs and gives each child
 * except the title a fixed dp size; onLayout then places children by hand from measured sizes, and
 * some positions depend on children already laid out.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class InputDialog2Container constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No size is assigned to the title in onMeasure, so it is measured with the wrap-content
     * params addView gives it; text sizes are in pixels converted from dp.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
            setTextColor(0xff000000.toInt())
            gravity = Gravity.CENTER
            // Sample text appears only in the layout editor preview; at runtime callers set the
            // text.
            if (isInEditMode) {
                text = "Title"
            }
        }
    }

    val text by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(
                    20.dp, 0, 20.dp, 0
            )
            background = RoundRectDrawable(
                    0xffe8f1ff.toInt(), 10f.dp
            )
            if (isInEditMode) {
                setText("内容")
            }
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff333333.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            if (isInEditMode) {
                text = "取消"
            }
        }
    }

    /**
     * Styled like cancel except for the text colour; onLayout pins it to the bottom-right corner
     * while cancel takes the bottom-left.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff055ffd.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            if (isInEditMode) {
                text = "确定"
            }
        }
    }
    /**
     * Horizontal divider across the full width just above the buttons; line2 is the vertical
     * divider between them.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffe3e3e3.toInt())
        }
    }
    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xffe3e3e3.toInt())
        }
    }

    /**
     * addView order sets drawing order, so the dividers added last draw over the buttons wherever
     * they overlap.
     */
    init {
        // A clickable view consumes the touches it receives, so taps on empty parts of the card
        // stop here instead of reaching the parent.
        isClickable = true
        background = RoundRectDrawable(
                0xffffffff.toInt(),
                20f.dp
        )
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first because it sets this view's measured size, and line's width below reads
        // measuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        text.setLayoutParams(520.dp, 88.dp)
        cancel.setLayoutParams(302.dp, 88.dp)
        sure.setLayoutParams(302.dp, 88.dp)
        line.setLayoutParams(measuredWidth, 2.dp)
        line2.setLayoutParams(2.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 52.dp
        title.layout(
                (measuredWidth - title.measuredWidth) / 2, top,
                (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, top + title.measuredHeight
        )
        top = measuredHeight - cancel.measuredHeight
        cancel.layout(
                0, top,
                cancel.measuredWidth, measuredHeight
        )
        sure.layout(
                measuredWidth - sure.measuredWidth, top,
                measuredWidth, measuredHeight
        )

        // Reads cancel.top, so it must follow cancel.layout; moving up 2dp places the 2dp divider
        // directly on top of the button row.
        top = cancel.top - 2.dp
        line.layout(
                0, top,
                line.measuredWidth, top + line.measuredHeight
        )
        // Centred horizontally and bottom-aligned, so its 88dp height spans exactly the button
        // row.
        line2.layout(
                (measuredWidth - line2.measuredWidth) / 2, measuredHeight - line2.measuredHeight,
                (measuredWidth - line2.measuredWidth) / 2 + line2.measuredWidth, measuredHeight
        )

        // Centre the input between the title and the buttons, shifted slightly upwards
        top = title.bottom + (cancel.top - title.bottom - text.measuredHeight) / 2 - 10.dp

        // Example: a title bottom at 100dp, a cancel top at 312dp and an 88dp field give 100 +
        // (312 - 100 - 88) / 2 - 10 = 152dp; this must come after title and cancel are laid out
        // because it reads their edges.
        text.layout(
                (measuredWidth - text.measuredWidth) / 2, top,
                (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth, top + text.measuredHeight
        )
    }
}
