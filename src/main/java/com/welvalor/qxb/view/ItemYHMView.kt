/*
 * Lays out a single row with a label, a numeric edit field, a rounded confirm label and a bare
 * View placed over that label. The row is 100dp tall and takes its width from the measure spec.
 * onMeasure assigns fixed layout params to three children and then measures them. onLayout centers
 * the label vertically in the row. It then centers the edit field, the confirm label and the View
 * on the label's vertical center, moving right by fixed gaps. Each later child's position reads
 * the bounds of a child laid out before it, so the blocks must keep this order.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemYHMView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff333333.toInt())
            text = "优惠码"
        }
    }

    val edit by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xffa3a3a3.toInt())
            setCursorDrawable()
            setSingleLine()
            // TYPE_CLASS_NUMBER makes the soft keyboard offer digits.
            this.inputType = InputType.TYPE_CLASS_NUMBER
            this.gravity = Gravity.START
            this.hint = "请填写优惠码"
            setPadding(20.dp, 12.dp, 20.dp, 12.dp)
            background = RoundRectDrawable(0xFFEEEEEE.toInt(), 50f.dp)
        }
    }

    val content by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(24f.dp)
            this.paint.isFakeBoldText = true
            this.gravity = Gravity.CENTER
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xffE9C579.toInt()
            text = "确定"
        }
    }

    val button by lazy {
        View(context)
    }

    /**
     * Children are drawn in the order they are added, so button, added last, sits above content.
     * It is also the first of them to be offered touches in its area.
     */
    init {
        addView(des)
        addView(content)
        addView(edit)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and suggestedMinimumWidth
        // only when the spec is UNSPECIFIED.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            100.dp
        )
        // These layout params must be set before measureChildren, which reads them.
        setLayoutParams(edit, 174.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // content and button share the 88dp width. Button is 48dp tall against content's 44dp, so
        // once both are centered it extends 2dp above and 2dp below content.
        setLayoutParams(content, 88.dp, 44.dp)
        setLayoutParams(button, 88.dp, 48.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        des.apply {
            val top = (this@ItemYHMView.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 42.dp
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }
        edit.apply {
            // Centers edit on des. If des is 34px tall and edit is 50px, top is des.top + (34 −
            // 50) / 2 = des.top − 8.
            val top = des.top + (des.measuredHeight - edit.measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = des.right + 24.dp
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }
        content.apply {
            val top = des.top + (des.measuredHeight - content.measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = edit.right + 50.dp
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }

        button.apply {
            val top = des.top + (des.measuredHeight - button.measuredHeight) / 2
            val bottom = top + measuredHeight
            // Because both widths are 88dp, this offset is zero and button's left edge matches
            // content.left.
            val left = content.left + (content.measuredWidth - button.measuredWidth) / 2
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }

    }
}
