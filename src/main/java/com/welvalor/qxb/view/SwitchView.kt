/*
 * Draws a fixed-size two-option switch: a light grey rounded bar holding two rounded text buttons,
 * with write in white and source in the bar's own grey. The view always measures itself to 720 by
 * 88 getDp, whatever the parent asks. It resets each child's layout params on every measure so
 * that measureChildren sizes them to fixed values. The children are public vals, so callers can
 * reach them directly.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SwitchView(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs)
{
    val backgroundView by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xFFE8E8E8.toInt(), getDp(8f))
        }
    }
    val source by lazy {
        val sourceDrawable = RoundRectDrawable(0xFFE8E8E8.toInt(), getDp(8f))
        return@lazy AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
            background = sourceDrawable
            text = "原图"
        }
    }
    val write by lazy {
        val writeDrawable = RoundRectDrawable(0xFFFFFFFF.toInt(), getDp(8f))
        return@lazy AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
            background = writeDrawable
            text = "去手写"
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(backgroundView)
        addView(source)
        addView(write)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The params are set before measureChildren because it builds each child's spec from these
        // params together with the parent spec.
        backgroundView.setLayoutParams(getDp(644), getDp(70))
        source.setLayoutParams(getDp(312), getDp(58))
        write.setLayoutParams(getDp(312), getDp(58))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The parent's specs are ignored for the switch's own size.
        setMeasuredDimension(getDp(720), getDp(88))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The bar is centred, counting in getDp arguments: (720 - 644) / 2 = 38 across and (88 -
        // 70) / 2 = 9 down.
        var top = (measuredHeight - backgroundView.measuredHeight) / 2
        var bottom = top + backgroundView.measuredHeight
        var left = (measuredWidth - backgroundView.measuredWidth) / 2
        var right = left + backgroundView.measuredWidth
        backgroundView.layout(left, top, right, bottom)

        // Both buttons share this vertical span, (88 - 58) / 2 = 15 down. write sits 6 in from the
        // bar's left edge, spanning 44 to 356.
        top = (measuredHeight - write.measuredHeight) / 2
        bottom = top + write.measuredHeight
        left = backgroundView.left + getDp(6)
        right = left + write.measuredWidth
        write.layout(left, top, right, bottom)

        // source is anchored 6 in from the bar's right edge: 38 + 644 - 6 = 676. It therefore
        // spans 364 to 676, leaving a gap of 8 between the two buttons.
        right = backgroundView.right - getDp(6)
        left = right - source.measuredWidth
        source.layout(left, top, right, bottom)
    }
}
