/*
 * Lays out a rounded white card with a bold message near the top and a grey cancel button and a
 * blue confirm button along the bottom. All three children are created and added in init.
 * onMeasure fixes the button sizes before measuring the children, and onLayout then places each
 * child from those measured sizes.
 */
package com.welvalor.wrongbook.core.activity.hint

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val text: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0XFF000000.toInt())
            paint.isFakeBoldText = true
        }
    }

    val cancel: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0XFFFFFFFF.toInt())
            backgroundPaint.color = 0XFF999999.toInt()
            setRadii(getDp(26f).toFloat())
            gravity = Gravity.CENTER
            setText("取消")
        }
    }

    val sure: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0XFFFFFFFF.toInt())
            backgroundPaint.color = 0XFF296CD6.toInt()
            setRadii(getDp(26f).toFloat())
            gravity = Gravity.CENTER
            setText("确定")
        }
    }

    init {
        // Being clickable, the card consumes taps on itself, so they do not reach the view behind
        // it.
        isClickable = true
        background = RoundRectDrawable(0XFFFFFFFF.toInt(), getDp(20f).toFloat())
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super only sets this view's own size from the specs and does not measure the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed button sizes must be set before measureChildren reads the children's layout
        // params, while the text keeps the default wrap-content params it got from addView.
        cancel.setLayoutParams(getDp(152), getDp(52))
        sure.setLayoutParams(getDp(152), getDp(52))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Centers the text in the space above a 40dp band and the button row. For example, in px,
        // a height of 300, a band of 40, a button of 52 and a text of 40 give (300-40-52-40)/2 =
        // 84 as the text's top.
        var dy = (measuredHeight - getDp(40) - cancel.measuredHeight - text.measuredHeight) / 2
        text.layout(
            (measuredWidth - text.measuredWidth) / 2,
            dy,
            (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
            dy + text.measuredHeight
        )

        // Both buttons share a bottom edge 60dp above the card's bottom and sit 60dp in from their
        // sides. sure takes its top from cancel's height, which matches because both are sized
        // alike.
        dy = measuredHeight - getDp(60)
        cancel.layout(
            getDp(60),
            dy - cancel.measuredHeight,
            getDp(60) + cancel.measuredWidth,
            dy
        )
        sure.layout(
            measuredWidth - getDp(60) - sure.measuredWidth,
            dy - cancel.measuredHeight,
            measuredWidth - getDp(60),
            dy
        )
    }
}
