/*
 * Shows a fixed stack of five children: a MyImageView as wide as the group at the top, three text
 * lines below it, and a BorderTextView reading "跳过" beside the first text line. onMeasure takes
 * the group's own size from the measure specs first, then sets child layout params and measures
 * the children. onLayout places each child relative to the ones placed before it, so the order of
 * its blocks matters. The texts start empty and are filled in by the caller through the public
 * properties.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView29(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * These are created on first access, which happens in init, so all five children exist and are
     * added in this order once construction finishes.
     */
    val content by lazy {
        MyImageView(context).apply {

        }
    }

    val hint1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(42f))
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            text = ""
        }
    }

    val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xFF055FFD.toInt())
            text = ""
        }
    }

    val hint3 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xFF666666.toInt())
            text = ""
        }
    }

    val button by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF666666.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(6f))

            gravity = Gravity.CENTER
            text = "跳过"
        }
    }

    init {
        addView(content)
        addView(hint1)
        addView(hint2)
        addView(hint3)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure must run first because the content width is copied from this group's
        // measuredWidth; the group's own height comes from the spec alone, not from the children.
        content.setLayoutParams(measuredWidth, LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(140), getDp(58))
        measureChildren(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.let { v2 ->
            val top = 0
            val bottom = top + v2.measuredHeight
            val left = 0
            val right = left + v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }

        // hint1 must be placed before the button block because the button reads hint1.top. hint2
        // and hint3 each start a getDp(30) gap below the bottom of the line above.
        hint1.let { v2 ->
            val top = content.bottom + getDp(58)
            val bottom = top + v2.measuredHeight
            val left = getDp(46)
            val right = left + v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }

        hint2.let { v2 ->
            val top = hint1.bottom + getDp(30)
            val bottom = top + v2.measuredHeight
            val left = getDp(46)
            val right = left + v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }

        hint3.let { v2 ->
            val top = hint2.bottom + getDp(30)
            val bottom = top + v2.measuredHeight
            val left = getDp(46)
            val right = left + v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }

        // 与hint1上下居中，靠右
        button.let { v2 ->
            val top = hint1.top + (hint1.measuredHeight - v2.measuredHeight) / 2
            // The button is centred on hint1 with integer division: if hint1 measures 60 high and
            // the button 40, the button top is hint1.top + 10. Its right edge sits getDp(68)
            // inside this group's width.
            val bottom = top + v2.measuredHeight
            val right = this.measuredWidth - getDp(68)
            val left = right - v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }
    }
}
