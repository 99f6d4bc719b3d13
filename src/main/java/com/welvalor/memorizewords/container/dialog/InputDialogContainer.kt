/*
 * Builds a white rounded card with an icon on top, a framed single-line input and two buttons in a
 * row, stacked top to bottom. Children are lazy properties created when init adds them. onMeasure
 * keeps this view's size from the parent's specs and gives every child a fixed dp size. onLayout
 * stacks the children with a running top offset, each step adding the previous child's height plus
 * a fixed gap.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderView
import com.welvalor.memorizewords.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class InputDialogContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Shown purely as a background drawable, so the resource is drawn to fill the 164dp square it
     * is given.
     */
    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_dialog_input_label)
        }
    }

    val border by lazy {
        BorderView(context).apply {
            setBorder(1f.dp)
            setRadii(8f.dp)
            backgroundBorderPaint.strokeWidth = 2f.dp
            backgroundBorderPaint.color = 0xff296cd6.toInt()
            backgroundPaint.color = 0xffffffff.toInt()
        }
    }
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(
                    20.dp, 0, 20.dp, 0
            )
            // Background removed so the border view drawn beneath shows through as the field's
            // frame.
            background = null
        }
    }
    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff999999.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        isClickable = true
        background = RoundRectDrawable(
                0xffffffff.toInt(),
                20f.dp
        )
        addView(icon)
        // border is added before content so the input draws on top of it.
        addView(border)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card's height comes from the parent's spec, not from the stacked children, so the
        // spec must leave room for about 448dp of content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        icon.setLayoutParams(164.dp, 164.dp)
        border.setLayoutParams(350.dp, 56.dp)
        content.setLayoutParams(350.dp, 56.dp)
        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 54.dp
        icon.layout(
                (measuredWidth - icon.measuredWidth) / 2, top,
                (measuredWidth - icon.measuredWidth) / 2 + icon.measuredWidth, top + icon.measuredHeight
        )

        // Example: icon top 54dp plus its 164dp height plus a 70dp gap puts the input at 288dp,
        // and the buttons follow at 288 + 56 + 52 = 396dp.
        top += icon.measuredHeight + 70.dp
        content.layout(
                (measuredWidth - content.measuredWidth) / 2, top,
                (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth, top + content.measuredHeight
        )
        // The border sits exactly behind the input field
        border.layout(
                (measuredWidth - content.measuredWidth) / 2, top,
                (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth, top + content.measuredHeight
        )

        top += content.measuredHeight + 52.dp
        // Buttons are inset 52dp from the left and right edges; in a 500dp-wide card, sure spans
        // 296dp to 448dp.
        cancel.layout(
                52.dp, top,
                52.dp + cancel.measuredWidth, top + cancel.measuredHeight
        )
        sure.layout(
                measuredWidth - 52.dp - sure.measuredWidth, top,
                measuredWidth - 52.dp, top + cancel.measuredHeight
        )
    }
}
