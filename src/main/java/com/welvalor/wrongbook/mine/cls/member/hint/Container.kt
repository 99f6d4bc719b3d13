/*
 * Lays out a fixed confirmation panel: a blue title bar across the top, a message in the middle
 * and two rounded buttons near the bottom. onMeasure sets the child sizes from the panel's own
 * measured width. onLayout places the title and buttons first because the message is centred
 * against their edges, so that order must be kept.
 */
package com.welvalor.wrongbook.mine.cls.member.hint

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            text = "退出圈"
            // Only the first four radius values are 20dp, matching the panel background; the rest
            // stay square.
            background = RoundRectDrawable(0xFF296CD6.toInt(), 20F.dp.let {
                floatArrayOf(it, it, it, it, 0F, 0F, 0F, 0F)
            })
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = -1
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2F.dp
            border = 1F.dp
            setRadii(26F.dp)
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(-1)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2F.dp
            border = 1F.dp
            setRadii(26F.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        // Clickable, so taps on the panel are consumed here instead of reaching views beneath it.
        isClickable = true
        background = RoundRectDrawable(-1, 20F.dp)
        addView(title)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets the panel's own size first, since the title width below is taken from
        // measuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        title.setLayoutParams(measuredWidth, 70.dp)
        content.setLayoutParams(460.dp, -2)
        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0
        top += title.measuredHeight
        left += title.measuredWidth
        title.layout(0, 0, left, top)

        // Both buttons share a bottom edge 40dp above the panel's bottom and sit 52dp in from each
        // side, so a 360dp-tall panel puts them between 268dp and 320dp.
        val bottom = measuredHeight - 40.dp
        top = bottom - cancel.measuredHeight
        left = 52.dp
        var right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)

        left = measuredWidth - 52.dp
        sure.layout(left - sure.measuredWidth, top, left, bottom)

        // Content is centered vertically between the title and the buttons
        top = title.bottom + (sure.top - title.bottom - content.measuredHeight) / 2
        // In dp, a title ending at 70, buttons starting at 268 and a 40dp message give 70 + 79 =
        // 149, and this moves it to the bottom edge at 189. A 460dp-wide message in a 500dp panel
        // starts at 20.
        top += content.measuredHeight
        left = (measuredWidth - content.measuredWidth) / 2
        right = left + content.measuredWidth
        content.layout(left, top - content.measuredHeight, right, top)
    }
}
