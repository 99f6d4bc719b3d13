/*
 * Draws a rounded white dialog panel with a bold heading, a body text and a row of two buttons: an
 * outlined reject button and a filled confirm button. The panel's own size comes from the specs it
 * is given, not from its children, since only `super.onMeasure` sets it. The children get fixed dp
 * sizes before measuring and are then placed at fixed offsets from the panel's edges, with the
 * buttons anchored to the bottom. `cancel` and `sure` are public so the caller can attach their
 * actions.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ParentDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val hint: AppCompatTextView by lazy {
        AppCompatTextView(this.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            text = "青少年守护"
        }
    }
    private val content: AppCompatTextView by lazy {
        AppCompatTextView(this.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            text = "巧学宝重视未成年人信息保护。请确认您的年龄，便于平台基于个人信息保护政策，加密、存储和保护未成年信息"
        }
    }
    val cancel: BorderTextView by lazy {
        BorderTextView(this.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(34f.dp)
            gravity = Gravity.CENTER
            text = "拒绝使用"
        }
    }
    val sure: MyTextView by lazy {
        MyTextView(this.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(34f.dp)
            gravity = Gravity.CENTER
            text = "监护人已同意"
        }
    }

    init {
        // As a clickable view the panel consumes touches that land on it, so taps inside the panel
        // are not handed on to the parent's touch handling.
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(hint)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The body has a fixed 480dp width and wraps in height, so long text breaks into more
        // lines instead of widening the panel.
        content.setLayoutParams(480.dp, LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(220.dp, 60.dp)
        sure.setLayoutParams(220.dp, 60.dp)
        // Children with exact dp sizes get those sizes no matter what the parent spec allows. The
        // panel therefore does not grow to fit them if it is too small.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0

        top = 40.dp
        left = (measuredWidth - hint.measuredWidth) / 2
        hint.layout(
            left,
            top,
            left + hint.measuredWidth,
            top + hint.measuredHeight
        )

        top = hint.bottom + 40.dp
        // Starting at 40dp with a 480dp width, the body ends at 520dp, so its right margin is also
        // 40dp only when the panel is 560dp wide.
        left = 40.dp
        content.layout(
            left,
            top,
            left + content.measuredWidth,
            top + content.measuredHeight
        )

        // Both buttons sit 60dp above the bottom edge, each inset 28dp from its side. Two 220dp
        // buttons plus 2 × 28dp need at least 496dp of panel width, or the buttons overlap.
        top = measuredHeight - 60.dp - cancel.measuredHeight
        left = 28.dp
        cancel.layout(
            left,
            top,
            left + cancel.measuredWidth,
            top + cancel.measuredHeight
        )

        // The confirm button shares the cancel button's row
        top = measuredHeight - 60.dp - cancel.measuredHeight
        left = measuredWidth - 28.dp - sure.measuredWidth
        sure.layout(
            left,
            top,
            left + sure.measuredWidth,
            top + cancel.measuredHeight
        )
    }
}
