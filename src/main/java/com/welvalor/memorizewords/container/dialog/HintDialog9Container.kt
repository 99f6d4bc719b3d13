/*
 * Lays out a white rounded-corner prompt card with a title, a message and two buttons along the
 * bottom edge, split by a horizontal rule above them and a vertical rule between them. Measuring
 * gives the message, buttons and rules fixed sizes, then measures every child against the parent's
 * specs. Layout places the title near the top, pins the buttons and rules to the bottom, and
 * centers the message in the space left above the buttons. The title's bottom is used in that
 * centering only while the title is visible.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * 提示弹窗
 */
class HintDialog9Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Each child is built lazily, but init touches all six through addView, so each is created
     * once and attached before the first measure. The title gets no size in onMeasure, so it keeps
     * the default wrap-content params that addView gives it.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }
    /**
     * Left button of the pair; its border colour equals its fill, and onLayout places it flush
     * with the card's left and bottom edges.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF333333.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.WHITE
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 44f.dp
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.WHITE
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 44f.dp
            gravity = Gravity.CENTER
        }
    }
    /**
     * Horizontal rule above the buttons; line2 is the vertical rule between them, in the same
     * grey.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE3E3E3.toInt())
        }
    }
    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE3E3E3.toInt())
        }
    }

    init {
        // Being clickable, the card consumes taps on its empty areas instead of letting them reach
        // views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)

        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so measuredWidth is set before the horizontal rule below uses it as its
        // width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        text.setLayoutParams(520.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(302.dp, 88.dp)
        sure.setLayoutParams(302.dp, 88.dp)
        // The rule is 2.dp tall, the same 2.dp that onLayout subtracts from cancel.top so the rule
        // ends exactly where the buttons begin.
        line.setLayoutParams(measuredWidth, 2.dp)
        // Same height as the buttons, so the vertical rule spans their full height.
        line2.setLayoutParams(2.dp, 88.dp)

        // Runs after the params above, so every child is measured at these sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title must be laid out before the message, which reads title.bottom.
        val titleStart = 52.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            titleStart,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            titleStart + title.measuredHeight
        )

        // 取消
        cancel.layout(
            0,
            measuredHeight - cancel.measuredHeight,
            0 + cancel.measuredWidth,
            measuredHeight
        )
        // 确定
        sure.layout(
            measuredWidth - sure.measuredWidth,
            measuredHeight - cancel.measuredHeight,
            measuredWidth,
            measuredHeight
        )
        // 分界线
        line.layout(
            0,
            cancel.top - 2.dp,
            0 + line.measuredWidth,
            cancel.top - 2.dp + line.measuredHeight
        )
        // 分界线2
        line2.layout(
            (measuredWidth - line2.measuredWidth) / 2,
            measuredHeight - line2.measuredHeight,
            (measuredWidth - line2.measuredWidth) / 2 + line2.measuredWidth,
            measuredHeight
        )

        // The message is laid out last because it reads cancel.top and title.bottom. With a
        // visible title it is centered in the gap between the title and the buttons, then raised
        // 10.dp. For example, cancel.top 400, title.bottom 100 and a height of 100 give disY 100,
        // so the top is 200 minus 10.dp.
        if (title.isVisible) {
            val disY = (cancel.top - title.bottom - text.measuredHeight) / 2
            text.layout(
                (measuredWidth - text.measuredWidth) / 2,
                title.bottom + disY - 10.dp,
                (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
                title.bottom + disY - 10.dp + text.measuredHeight,
            )
        } else {
            // With no visible title, the message is centered between the card's top and the
            // buttons, without the 10.dp lift. For example, cancel.top 400 and a height of 100
            // give a top of 150.
            val disY = (cancel.top - text.measuredHeight) / 2
            text.layout(
                (measuredWidth - text.measuredWidth) / 2,
                disY,
                (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
                disY + text.measuredHeight,
            )
        }
    }
}
