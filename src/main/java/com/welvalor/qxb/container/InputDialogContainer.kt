/*
 * Builds a white rounded dialog card with an icon centred at the top, a single-line text field
 * drawn over a rounded border, and two buttons in a row beneath. Init attaches the five lazily
 * built children. onMeasure gives them fixed dp sizes, and onLayout stacks them from those
 * measured sizes and the card's own width. The border is added before the text field, so the field
 * draws on top of it.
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

class InputDialogContainer(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_dialog_input_label)
        }
    }

    /**
     * This frame is placed in exactly the field's rectangle in onLayout, so it outlines the text
     * field.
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
            // With no background of its own, the field shows the border behind it, and the 20dp
            // side padding keeps the text inside that frame.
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
        // Reading each lazy property in addView creates that child. Being clickable lets the card
        // consume taps that no child handles.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        addView(icon)
        addView(border)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card's own size comes from the parent's specs. measureChildren must run after the
        // params below are set, because it builds each child's spec from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        icon.setLayoutParams(164.dp, 164.dp)
        border.setLayoutParams(350.dp, 56.dp)
        content.setLayoutParams(350.dp, 56.dp)

        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, in a 500dp-wide card the icon spans 54–218dp vertically and the field spans
        // 288–344dp, starting at (500−350)/2 = 75dp. The buttons span 396–448dp, with cancel at
        // 52–204dp and sure at 296–448dp.
        val iconTop = 54.dp
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = (measuredWidth - icon.measuredWidth) / 2
        icon.layout(iconLeft, iconTop, iconLeft + icon.measuredWidth, iconBottom)

        val borderTop = iconBottom + 70.dp
        // Both rectangles come from content's measured size. Border gets the same params, so the
        // two stay aligned.
        val borderBottom = borderTop + content.measuredHeight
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
