/*
 * Draws a white rounded card with a title, a body text and a bottom action text, sized and placed
 * by hand. The lazy children are created and added in init. onMeasure fixes the body and action
 * sizes before measuring all three. onLayout stacks the title and body from the top and pins the
 * action to the bottom.
 */
package com.welvalor.wrongbook.pay.vip.dialog.hint

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xFF333333.toInt())
        }
    }
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
        }
    }

    init {
        // Clickable so touches that land on the card are consumed here instead of reaching views
        // behind it.
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(title)
        addView(text)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Params are reapplied on every pass before measureChildren, which reads them; the title
        // keeps the wrap-content params that addView gave it.
        text.setLayoutParams(426.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(488.dp, 90.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is centered: a 488dp card and a 200dp title give left = (488 - 200) / 2 =
        // 144dp.
        val top = 62.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            top,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            top + title.measuredHeight
        )
        // Reads title.bottom, so the title must be laid out before this line runs.
        val textTop = title.bottom + 34.dp
        text.layout(
            40.dp,
            textTop,
            40.dp + text.measuredWidth,
            textTop + text.measuredHeight
        )
        sure.layout(
            0,
            measuredHeight - sure.measuredHeight,
            0 + sure.measuredWidth,
            measuredHeight
        )
    }
}
