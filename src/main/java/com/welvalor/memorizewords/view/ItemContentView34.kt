/*
 * Builds a fixed-height row: a grey title followed by three padded text views placed left to
 * right, with a thin light-grey divider along the bottom edge. The children are created lazily,
 * but the init block creates them all by adding them in the order title, xx1, xx2, xx3, line.
 * onMeasure sizes the divider before measuring the children. onLayout places the divider first
 * because the title's left edge is taken from line.left. Each later text view is then positioned
 * from the right edge of the one before it, and all are centred vertically.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView34(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            if (isInEditMode) {
                text = "Title"
            }
        }

    }

    val xx1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            if (isInEditMode) {
                text = "Xx1"
            }
        }
    }

    val xx2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            if (isInEditMode) {
                text = "Xx2"
            }
        }
    }

    val xx3 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            if (isInEditMode) {
                text = "Xx3"
            }
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF1F1F1.toInt())
        }
    }

    init {
        addView(title)
        addView(xx1)
        addView(xx2)
        addView(xx3)
        addView(line)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The divider's size is set before measureChildren runs so that it is measured at 648 by 2
        // in getDp units rather than with default params.
        line.setLayoutParams(getDp(648), getDp(2))
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Width follows the parent's spec through getDefaultSize, while height is always
        // getDp(110) whatever heightMeasureSpec asks for.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(110))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The divider is centred horizontally and its bottom sits on the view's bottom edge. For
        // example, a width of 720 and a divider of 648 give left = (720 - 648) / 2 = 36.
        measuredHeight.let { height ->
            (height - line.measuredHeight).let {
                ((measuredWidth - line.measuredWidth) / 2).let { left ->
                    line.layout(left, it, left + line.measuredWidth, height)
                }
            }
        }
        ((measuredHeight - title.measuredHeight) / 2).let {
            // The title lines up with the divider's left edge, so this has to run after
            // line.layout.
            title.layout(line.left, it, title.measuredWidth + line.left, it + title.measuredHeight)
        }
        ((measuredHeight - xx1.measuredHeight) / 2).let {
            // The gap after the title is 40, but the gaps between the xx views are 60.
            xx1.layout(title.right + getDp(40), it, title.right + getDp(40) + xx1.measuredWidth, it + xx1.measuredHeight)
        }
        ((measuredHeight - xx2.measuredHeight) / 2).let {
            xx2.layout(xx1.right + getDp(60), it, xx1.right + getDp(60) + xx2.measuredWidth, it + xx2.measuredHeight)
        }
        ((measuredHeight - xx3.measuredHeight) / 2).let {
            xx3.layout(xx2.right + getDp(60), it, xx2.right + getDp(60) + xx3.measuredWidth, it + xx3.measuredHeight)
        }
    }
}
