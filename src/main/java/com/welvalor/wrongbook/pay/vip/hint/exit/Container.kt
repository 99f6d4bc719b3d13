/*
 * Draws a confirmation card by hand: a centered title, a centered message below it, two button
 * texts along the bottom edge, a full-width divider above them and a short vertical divider
 * between them. The children are built lazily and added once in init. onMeasure gives each child
 * fixed dp sizes and measures it, and onLayout places everything from those measured sizes.
 * Callers set the text of content, cancel and sure.
 */
package com.welvalor.wrongbook.pay.vip.hint.exit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "确定要离开吗？"
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
        }
    }

    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }

    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffdcdcdc.toInt())
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xffdcdcdc.toInt())
        }
    }

    init {
        // Makes the card consume its own touches, so taps on empty parts of the card are handled
        // here instead of reaching the views beneath it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20f))

        addView(title)
        addView(content)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so that measuredWidth is set before the horizontal divider
        // copies it. measureChildren then measures each child against the params set here, while
        // title keeps the default wrap-content params it got from addView.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        content.setLayoutParams(getDp(420), ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(getDp(280), getDp(80))
        sure.setLayoutParams(getDp(280), getDp(80))

        line.setLayoutParams(measuredWidth, getDp(2))
        line2.setLayoutParams(getDp(2), getDp(80))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleTop = getDp(70)
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(
            titleLeft,
            titleTop,
            titleLeft + title.measuredWidth,
            titleTop + title.measuredHeight
        )

        // Both buttons share a top computed from cancel's height, so with 80dp buttons they fill
        // the bottom 80dp.
        val buttonTop = measuredHeight - cancel.measuredHeight
        cancel.layout(
            0,
            buttonTop,
            cancel.measuredWidth,
            measuredHeight
        )
        sure.layout(
            measuredWidth - sure.measuredWidth,
            buttonTop,
            measuredWidth,
            measuredHeight
        )
        // This reads cancel.top, so it must run after cancel.layout. The divider then sits
        // directly above the buttons.
        line.layout(
            0,
            cancel.top - line.measuredHeight,
            line.measuredWidth,
            cancel.top
        )

        // Vertical divider between the two buttons
        val line2Left = getDp(280)
        // The 280dp left edge equals the button width. On a 562dp-wide card the divider spans
        // 280–282dp, and sure, placed at 562 − 280, starts at 282dp.
        line2.layout(
            line2Left,
            measuredHeight - line2.measuredHeight,
            line2Left + line2.measuredWidth,
            measuredHeight
        )

        // This depends on title.bottom, so title must be laid out first. Content starts 54dp below
        // the title, which itself starts 70dp from the top.
        val contentTop = title.bottom + getDp(54)
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        content.layout(
            contentLeft,
            contentTop,
            contentLeft + content.measuredWidth,
            contentTop + content.measuredHeight
        )
    }
}
