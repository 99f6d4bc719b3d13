/*
 * Lays out a white rounded-corner prompt card with a title, a message and two pill buttons, inset
 * 38.dp from the card's sides and 44.dp from its bottom. Measuring gives the message and buttons
 * fixed sizes, then measures every child against the parent's specs. Layout places the title near
 * the top, the buttons side by side at the bottom, and centers the message in the space left above
 * the buttons. The title's bottom is used in that centering only while the title is visible.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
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
class HintDialogContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Each child is built lazily, but init calls addView on all four, so each is created once up
     * front. The title keeps addView's default wrap-content params.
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
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
        }
    }
    /**
     * Colours are the reverse of sure: the accent colour is the text and border here and the fill
     * there, so one button reads as outlined and the other as filled.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 35f.dp
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 35f.dp
            gravity = Gravity.CENTER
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
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so this view's own size comes from the parent's specs before the children are
        // sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        text.setLayoutParams(520.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The two 226.dp buttons plus two 38.dp insets need a card at least 528.dp wide to stay
        // apart.
        cancel.setLayoutParams(226.dp, 70.dp)
        sure.setLayoutParams(226.dp, 70.dp)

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
        val cancelBottom = measuredHeight - 44.dp
        // Both buttons use cancelBottom and the cancel height, so they share one row whose bottom
        // sits 44.dp above the card's bottom edge.
        cancel.layout(
            38.dp,
            cancelBottom - cancel.measuredHeight,
            38.dp + cancel.measuredWidth,
            cancelBottom
        )
        // 确定
        sure.layout(
            measuredWidth - sure.measuredWidth - 38.dp,
            cancelBottom - cancel.measuredHeight,
            measuredWidth - 38.dp,
            cancelBottom
        )

        // The message is laid out after the buttons because it reads cancel.top. With a visible
        // title it is centered between the title and the buttons, then raised 10.dp. For example,
        // cancel.top 300, title.bottom 120 and a height of 60 give disY 60, so the top is 180
        // minus 10.dp.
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
            // buttons. For example, cancel.top 300 and a height of 60 give a top of 120.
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
