/*
 * Builds a rounded dialog panel with a close icon, a title, a body text and two pill-shaped
 * buttons. The init block adds every child, so each lazy view is created at once. No text is set
 * here, so callers must fill it in. onMeasure gives most children fixed dp sizes, and onLayout
 * places each one by hand from its measured size. The body text moves depending on whether the
 * title is visible, so changing the title's visibility needs a new layout pass.
 */
package com.welvalor.memorizewords.container.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ExitDialog2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The 10dp padding sits inside the 46dp box set in onMeasure, so the drawn icon is smaller
     * than its tap area.
     */
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray)
            val padding = 10.getDp()
            setPadding(padding, padding, padding, padding)
        }
    }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.getDp())
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp())
            setTextColor(-0xcccccd)
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(-0xfaa003)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -0xfaa003
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            border = 1f.getDp()
            setRadii(35f.getDp())
            gravity = Gravity.CENTER
        }
    }

    /**
     * Same shape and size as cancel, with fill and text colors swapped, so the two buttons read as
     * a pair.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(-0x1)
            backgroundPaint.color = -0xfaa003
            backgroundBorderPaint.color = -0xfaa003
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            border = 1f.getDp()
            setRadii(35f.getDp())
            gravity = Gravity.CENTER
        }
    }

    init {
        // A clickable view consumes touches, so taps on empty parts of the panel do not reach
        // views behind it.
        isClickable = true
        background = RoundRectDrawable(-0x1, 20f.getDp())
        addView(close)
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inherited measure takes this panel's size from the parent's specs, so the children
        // never change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        close.setLayoutParams(46.getDp(), 46.getDp())
        text.setLayoutParams(520.getDp(), LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(242.getDp(), 70.getDp())
        sure.setLayoutParams(242.getDp(), 70.getDp())
        // This runs after the layout params are set so the fixed sizes take effect. Title keeps
        // the default wrap-content params from addView. The text's height depends on how its
        // string wraps at 520dp.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var th = 108.getDp()
        var bh = th + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, th, right, bh)
        // Both buttons share one row whose bottom is 62dp above the panel's bottom. Cancel sits
        // 38dp from the left edge and sure 38dp from the right.
        bh = measuredHeight - 62.getDp()
        th = bh - cancel.measuredHeight
        left = 38.getDp()
        right = left + cancel.measuredWidth
        cancel.layout(left, th, right, bh)
        right = measuredWidth - 38.getDp()
        left = right - sure.measuredWidth
        sure.layout(left, th, right, bh)
        // With a title the text sits between title and buttons, otherwise in the upper area
        if (title.visibility == View.VISIBLE) {
            // Centers the text in the gap between the title's bottom and the buttons' top, then
            // lifts it 10dp. For example, title.bottom 200, cancel.top 500 and text height 100
            // give 200 + 100 - 10dp.
            th = title.bottom + (cancel.top - title.bottom - text.measuredHeight) / 2 - 10.getDp()
            bh = th + text.measuredHeight
            left = (measuredWidth - text.measuredWidth) / 2
            right = left + text.measuredWidth
            text.layout(left, th, right, bh)
        } else {
            // With no title, the text is centered in the space above the buttons and pushed down
            // 20dp. For example, cancel.top 500 and text height 100 give 200 + 20dp.
            th = (cancel.top - text.measuredHeight) / 2 + 20.getDp()
            bh = th + text.measuredHeight
            left = (measuredWidth - text.measuredWidth) / 2
            right = left + text.measuredWidth
            text.layout(left, th, right, bh)
        }

        // The close icon goes 26dp from the top and 32dp from the right edge. It was added first,
        // so it is drawn beneath any child it overlaps.
        th = 26.getDp()
        bh = th + close.measuredHeight
        right = measuredWidth - 32.getDp()
        left = right - close.measuredWidth
        close.layout(left, th, right, bh)
    }
}
