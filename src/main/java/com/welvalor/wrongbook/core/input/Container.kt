/*
 * A fixed-size input panel: a rounded white view group that stacks a centered icon, a single-line
 * edit field, and a row of two buttons. onMeasure gives every child a fixed dp size and then
 * measures it, and onLayout places the children top to bottom with fixed gaps. The border view and
 * the edit field share one frame. Because border is added before content, the border is drawn
 * underneath and acts as the field's outline and fill.
 */
package com.welvalor.wrongbook.core.input

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.input.view.BorderView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Private and only shows a background image, so nothing outside reads or changes it.
     */
    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_core_dialog_input_label)
        }
    }

    /**
     * Never sized or placed on its own in onLayout; it always takes the content field's rectangle.
     */
    val border by lazy {
        BorderView(context).apply {
            border = 1f.dp
            radii = 8f.dp
            backgroundBorderPaint.strokeWidth = 2f.dp
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundPaint.color = 0xFFFFFFFF.toInt()
        }
    }

    /**
     * The background is cleared below so the border view's fill and outline show through behind
     * the text.
     */
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010001.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable(this)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 20.dp, 0)
            background = null
        }
    }

    val cancel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF999999.toInt()
            radii = 26f.dp
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 26f.dp
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Adding the children here builds every lazy child at construction time. The add order is also
     * the draw order, which keeps the border beneath content.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(icon)
        addView(border)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The container's own size comes from the incoming specs, for example the 500×492dp set by
        // the dialog; only the children get fixed sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sizes are set again on every measure pass, before measureChildren reads the
        // children's layout params.
        icon.setLayoutParams(164.dp, 164.dp)
        border.setLayoutParams(350.dp, 56.dp)
        content.setLayoutParams(350.dp, 56.dp)
        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With the requested sizes, the icon spans 54–218dp, the field spans 288–344dp (218 + 70),
        // and the buttons span 396–448dp (344 + 52), which fits inside a 492dp height.
        var top = 54.dp
        var bottom = top + icon.measuredHeight
        icon.layout((measuredWidth - icon.measuredWidth) / 2, top, (measuredWidth - icon.measuredWidth) / 2 + icon.measuredWidth, bottom)
        top = bottom + 70.dp
        bottom = top + content.measuredHeight
        // Horizontally centered: at a width of 500dp the field runs from (500 − 350) / 2 = 75dp to
        // 425dp.
        content.layout((measuredWidth - content.measuredWidth) / 2, top, (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth, bottom)
        border.layout((measuredWidth - content.measuredWidth) / 2, top, (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth, bottom)
        top = bottom + 52.dp
        bottom = top + cancel.measuredHeight
        cancel.layout(52.dp, top, 52.dp + cancel.measuredWidth, bottom)
        // Mirrors cancel against the right edge: at 500dp wide, cancel spans 52–204dp and sure
        // spans 296–448dp.
        sure.layout(measuredWidth - 52.dp - sure.measuredWidth, top, measuredWidth - 52.dp, bottom)
    }
}
