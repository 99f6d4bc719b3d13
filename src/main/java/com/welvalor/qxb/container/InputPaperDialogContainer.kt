/*
 * Builds the same dialog card layout, with the launcher icon at the top and a wider 412dp text
 * field. Init attaches the five lazily built children, onMeasure fixes their dp sizes, and
 * onLayout stacks them top to bottom from their measured sizes and the card's width. The text
 * field and its border share one rectangle, and the field draws over the border because it is
 * added later.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class InputPaperDialogContainer(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_launcher_round)
        }
    }

    /**
     * This frame has no position of its own: onLayout places it in the text field's rectangle.
     */
    val border by lazy {
        BorderView(context).apply {
            setBorder(1f.dp)
            setRadii(8f.dp)
            val paint = backgroundBorderPaint
            paint.strokeWidth = 2f.dp
            paint.color = 0xFF296CD6.toInt()
            backgroundPaint.color = Color.WHITE
        }
    }

    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setPadding(20.dp, 0, 20.dp, 0)
            // Clearing the background lets the border underneath show, and the padding keeps the
            // text inside it.
            background = null
        }
    }

    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF999999.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        // Each addView call forces creation of that lazy child. Being clickable keeps taps on the
        // card from reaching views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(icon)
        addView(border)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card is sized from the parent's specs. The child params have to be assigned before
        // measureChildren reads them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        icon.setLayoutParams(164.dp, 164.dp)
        border.setLayoutParams(412.dp, 56.dp)
        content.setLayoutParams(412.dp, 56.dp)

        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, in a 500dp-wide card the icon spans 54–218dp vertically and the field spans
        // 288–344dp, starting at (500−412)/2 = 44dp. The buttons span 396–448dp, each inset 52dp
        // from its side edge.
        val iconTop = 54.dp
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = (measuredWidth - icon.measuredWidth) / 2
        icon.layout(iconLeft, iconTop, iconLeft + icon.measuredWidth, iconBottom)

        val borderTop = iconBottom + 70.dp
        val borderBottom = borderTop + content.measuredHeight
        // Centring uses content's width, which matches border because both get 412dp params.
        val borderLeft = (measuredWidth - content.measuredWidth) / 2
        val borderRight = borderLeft + content.measuredWidth

        content.layout(borderLeft, borderTop, borderRight, borderBottom)
        border.layout(borderLeft, borderTop, borderRight, borderBottom)

        val buttonTop = borderBottom + 52.dp
        val buttonBottom = buttonTop + cancel.measuredHeight
        cancel.layout(52.dp, buttonTop, 52.dp + cancel.measuredWidth, buttonBottom)
        sure.layout(
            measuredWidth - 52.dp - sure.measuredWidth,
            buttonTop,
            measuredWidth - 52.dp,
            buttonBottom
        )
    }

}
