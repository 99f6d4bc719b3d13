/*
 * Builds a white rounded dialog body in code from a centered title, three single-line input fields
 * and two bordered buttons. onMeasure fixes the sizes of the fields and buttons and then measures
 * every child. onLayout places the title from the top edge and the buttons from the bottom edge.
 * It then centers the stack of fields in the gap between them, using the title's and buttons'
 * placed edges. Callers use the public views to set text and attach listeners.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class AddDialogContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Each lazy view is created on first access, which happens in init through addView. The title
     * gets no layout params of its own, so the ViewGroup default of wrap content in both
     * directions sizes it to its text.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }
    val text by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setPadding(20.dp, 0, 20.dp, 0)
            background = RoundRectDrawable(0xFFE8F1FF.toInt(), 10f.dp)
        }
    }
    val label1 by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setPadding(20.dp, 0, 20.dp, 0)
            background = RoundRectDrawable(0xFFE8F1FF.toInt(), 10f.dp)
        }
    }
    val label2 by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setPadding(20.dp, 0, 20.dp, 0)
            background = RoundRectDrawable(0xFFE8F1FF.toInt(), 10f.dp)
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF055FFD.toInt())
            getBackgroundPaint().color = Color.WHITE
            getBackgroundBorderPaint().color = 0xFF055FFD.toInt()
            getBackgroundBorderPaint().strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(35f.dp)
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            getBackgroundPaint().color = 0xFF055FFD.toInt()
            getBackgroundBorderPaint().color = 0xFF055FFD.toInt()
            getBackgroundBorderPaint().strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(35f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        // A clickable view consumes the touches that land on it, so touches on the dialog's area
        // do not fall through to views beneath it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(title)
        addView(text)
        addView(label1)
        addView(label2)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        text.setLayoutParams(520.dp, 88.dp)
        label1.setLayoutParams(520.dp, 88.dp)
        label2.setLayoutParams(520.dp, 88.dp)
        cancel.setLayoutParams(226.dp, 70.dp)
        sure.setLayoutParams(226.dp, 70.dp)
        // measureChildren measures each non-gone child against its layout params, so the fixed
        // sizes set just above must already be in place. The base call before them sets only the
        // container's own measured size from the incoming specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //标题

        run {
            // The title sits 52.dp below the top and is centered on its measured width: with a
            // container width of 600 and a title width of 200, left is (600 - 200) / 2 = 200.
            val top = 52.dp
            val bottom = top + title.measuredHeight
            val left = (measuredWidth - title.measuredWidth) / 2
            val right = left + title.measuredWidth
            title.layout(left, top, right, bottom)
        }
        //底部按钮
        run {
            // Both buttons share one row 44.dp above the bottom. Cancel is pinned 38.dp from the
            // left edge and sure 38.dp from the right edge, so the space between them changes with
            // the container width.
            val bottom = measuredHeight - 44.dp
            val top = bottom - cancel.measuredHeight
            val widthSpace = 38.dp
            var left = widthSpace
            var right = left + cancel.measuredWidth
            cancel.layout(left, top, right, bottom)
            right = measuredWidth - widthSpace
            left = right - sure.measuredWidth
            sure.layout(left, top, right, bottom)
        }
        //文本框
        run {
            // This block must run after the title and buttons are laid out, because it reads
            // title.bottom and cancel.top. The free height is the gap between them minus the three
            // field heights and two 26.dp spacings, and half of it goes above the stack. For
            // example, a gap of 400, fields of 88 and spacing of 26 give (400 - 264 - 52) / 2 =
            // 42, so the first field starts 42 below the title.
            val top = title.bottom + (cancel.top - title.bottom - text.measuredHeight - label1.measuredHeight - label2.measuredHeight - 26.dp * 2) / 2
            val bottom = top + text.measuredHeight
            val bounds = 1 * (measuredWidth - text.measuredWidth) / 2
            var left = bounds
            var right = left + text.measuredWidth
            text.layout(left, top, right, bottom)
            // Each later field starts 26.dp below the previous field's bottom and is centered
            // horizontally on its own measured width.
            val t = bottom + 26.dp
            val b = t + label1.measuredHeight
            left = (measuredWidth - label1.measuredWidth) / 2
            right = left + label1.measuredWidth
            label1.layout(left, t, right, b)
            val t1 = b + 26.dp
            val b1 = t1 + label2.measuredHeight
            left = (measuredWidth - label2.measuredWidth) / 2
            right = left + label2.measuredWidth
            label2.layout(left, t1, right, b1)
        }

    }


}
