/*
 * Builds a white, rounded loading panel from four lazily created children: an icon, a count label,
 * a message label and a bordered button. The init block attaches all four. onMeasure fixes the
 * icon and button sizes and measures every child against the panel's own specs. onLayout then
 * stacks the children in a column. The panel's own size comes from super.onMeasure, not from its
 * children, and the children are public properties, so their text and listeners can be changed
 * from outside.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class LoadingDialog2Container(
        context: Context,
        attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val icon by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_dialog_loading3)
        }
    }

    /**
     * Starts empty, and nothing in this class sets it later.
     */
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff0060ff.toInt())
            gravity = Gravity.CENTER
            text = ""
        }
    }

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "文档转换中，请耐心等待"
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff0060ff.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff0060ff.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "取消转换"
        }
    }

    /**
     * The add order (icon, text, count, sure) only sets drawing order; the vertical order comes
     * from onLayout.
     */
    init {
        // Being clickable, the panel consumes touches instead of letting them reach views behind
        // it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 18f.dp)
        addView(icon)
        addView(text)
        addView(count)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These params are reassigned on every pass before measureChildren, so the icon gets an
        // exact 336dp width and the button an exact 314 by 70 dp box, while count and text keep
        // the wrap-content defaults that addView gave them.
        icon.setLayoutParams(336.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(314.dp, 70.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // Children are stacked top to bottom, each centered horizontally.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The first top is 36dp, and the gaps before count, text and button are 26, 22 and 32 dp.
        // Each left edge is half the leftover width, so a 500px panel with a 300px child gives
        // left 100 and right 400.
        val iconTop = 36.dp
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = (measuredWidth - icon.measuredWidth) / 2
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)
        val countTop = iconBottom + 26.dp
        val countBottom = countTop + count.measuredHeight
        val countLeft = (measuredWidth - count.measuredWidth) / 2
        val countRight = countLeft + count.measuredWidth
        count.layout(countLeft, countTop, countRight, countBottom)
        val textTop = countBottom + 22.dp
        val textBottom = textTop + text.measuredHeight
        val textLeft = (measuredWidth - text.measuredWidth) / 2
        val textRight = textLeft + text.measuredWidth
        text.layout(textLeft, textTop, textRight, textBottom)
        val sureTop = textBottom + 32.dp
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }

}
