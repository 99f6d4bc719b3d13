/*
 * Builds a rounded card for a guardian-consent prompt with a bold title, a body paragraph and two
 * buttons, and positions them with fixed dp offsets. The four children are created lazily and
 * added in init. onMeasure gives them sizes, and onLayout places them from those measured sizes.
 * The title is centred near the top, the body sits below it on the left, and both buttons share
 * one row pinned to the bottom edge. The buttons are public so an owner can attach click handlers.
 */
package com.welvalor.wrongbook.main.welcome.dialog.parent

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.core.view.BorderTextView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Positions children itself instead of using a stock layout, so every child must be measured
 * before onLayout reads its measuredWidth and measuredHeight.
 */
class Container(context: Context, attrs: AttributeSet? = null): ViewGroup(context, attrs) {
    private val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            paint.isFakeBoldText = true
            text = "青少年守护"
        }
    }
    private val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x1000000)
            text = "巧学宝重视未成年人信息保护。请确认您的年龄，便于平台基于个人信息保护政策，加密、存储和保护未成年信息"
        }
    }
    /**
     * An outlined button whose stroke and fill are set separately from the border size given to
     * setBorder.
     */
    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(34f))
            gravity = Gravity.CENTER
            text = "拒绝使用"
        }
    }
    /**
     * A filled button with the same radius as cancel, so the two buttons match in shape.
     */
    val sure: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(34f))
            gravity = Gravity.CENTER
            text = "监护人已同意"
        }
    }

    init {
        // A clickable card consumes taps that land between its children, so they do not pass
        // through to whatever lies beneath.
        isClickable = true
        background = RoundRectDrawable(-0x1, getDp(20f))
        addView(hint)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measure takes the card's own size from the specs, and onLayout later
        // positions children against that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These layout params must be set before measureChildren, which reads each child's params;
        // hint keeps the default params that addView gave it.
        content.setLayoutParams(getDp(480), LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(getDp(220), getDp(60))
        sure.setLayoutParams(getDp(220), getDp(60))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
    /**
     * For a card 560 dp wide, the body spans 40–520 dp, leaving equal 40 dp margins on each side.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(40)
        var bottom = top + hint.measuredHeight
        // This centres the title horizontally, e.g. a 200 dp title in a 560 dp card starts at 180
        // dp.
        var left = (measuredWidth - hint.measuredWidth) / 2
        var right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)

        top = bottom + getDp(40)
        bottom = top + content.measuredHeight
        left = getDp(40)
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // The button row is anchored to the bottom, not to the body, so its position does not
        // change with the body's height.
        bottom = measuredHeight - getDp(60)
        top = bottom - cancel.measuredHeight
        left = getDp(28)
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        // For a 560 dp card, cancel spans 28–248 dp and sure spans 312–532 dp, so each sits 28 dp
        // from its side.
        right = measuredWidth - getDp(28)
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
