/*
 * A fixed-height white row with an icon and bold name on the left, and an arrow with grey hint
 * text on the right. All four children are centred vertically. onMeasure sets the row's own size
 * first, then gives the icon and arrow fixed sizes before measuring the children. The name and
 * hint keep the default wrap-content params that addView gives them. onLayout depends on order:
 * the name is placed from the icon's right edge, and the hint from the arrow's left edge, so the
 * icon and arrow must be laid out first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemZXZHView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy {
        // A plain View with no background set here; it only reserves a 32 by 32 slot in the row.
        View(context)
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            this.setTextColor(Color.BLACK)
            this.paint.isFakeBoldText = true
        }
    }

    val arrow by lazy {
        View(context).apply {
            this.setBackgroundResource(R.drawable.ic_mine_setting_jt)
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            this.setTextColor(0xFF878787.toInt())
            this.text = "注销后数据将不可恢复"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(name)
        addView(arrow)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is fixed at a scaled 106 whatever heightMeasureSpec asks for, while the width
        // follows the parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.getDp())
        icon.setLayoutParams(32.getDp(), 32.getDp())
        arrow.setLayoutParams(16.getDp(), 32.getDp())
        // Must run after the setLayoutParams calls, since measureChildren reads each child's
        // params to build its measure specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Vertical centring; for example, at a scale of 1, (106 - 32) / 2 = 37, so the icon spans
        // 37 to 69.
        var est = (measuredHeight - icon.measuredHeight) / 2
        var eeb = est + icon.measuredHeight
        var esl = 38.getDp()
        var esr = esl + icon.measuredWidth
        icon.layout(esl, est, esr, eeb)

        est = (measuredHeight - name.measuredHeight) / 2
        eeb = est + name.measuredHeight
        // Reads icon.right, which is only valid because the icon was laid out just above.
        esl = icon.right + 22.getDp()
        esr = esl + name.measuredWidth
        name.layout(esl, est, esr, eeb)

        est = (measuredHeight - arrow.measuredHeight) / 2
        eeb = est + arrow.measuredHeight
        // The arrow is right-aligned with a 42 margin, so its position depends on the row width
        // rather than on the name.
        esr = measuredWidth - 42.getDp()
        esl = esr - arrow.measuredWidth
        arrow.layout(esl, est, esr, eeb)

        // hint sits to the left of the arrow
        est = (measuredHeight - hint.measuredHeight) / 2
        eeb = est + hint.measuredHeight
        // esl still holds the arrow's left edge here, so the hint ends 16 before the arrow and
        // extends leftward by its own measured width.
        esr = esl - 16.getDp()
        esl = esr - hint.measuredWidth
        hint.layout(esl, est, esr, eeb)
    }
}
