/*
 * Builds a fixed dialog card with a title strip, a label beside a bordered single-line text field,
 * and two buttons, all sized in dp and placed by hand. Construction creates every child and adds
 * it once. onMeasure fixes each child's size. onLayout then pins the title to the top and the
 * buttons to the bottom corners, and centres the label-and-field row in the space left between
 * them. The field and its border view share one rectangle.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.BorderView2
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class InputDialog2Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Lazy children are created on first access, and the addView calls in init make that happen
     * during construction. These declarations must stay above init, because delegates are set up
     * in declaration order and init would otherwise read an unset delegate.
     */
    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            text = "加入圈"

            // Of the eight radius values, the first four equal the card's 20dp corner radius and
            // the rest are zero, so only some corners of the strip are rounded.
            val radius = 20f.dp
            background = RoundRectDrawable(
                0xFF055FFD.toInt(),
                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            )
        }
    }

    private val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            text = "圈ID"
        }
    }

    /**
     * Drawn under content in the same rectangle. It is added before content so it draws first, and
     * content clears its own background so this outline and fill stay visible.
     */
    val border by lazy {
        BorderView2(context).apply {
            setBorder(1f.dp)
            setRadii(8f.dp)
            backgroundBorderPaint.strokeWidth = 2f.dp
            backgroundBorderPaint.color = 0xFF999999.toInt()

            backgroundPaint.color = 0xFFFFFFFF.toInt()
        }
    }
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            isSingleLine = true
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setPadding(20.dp, 0, 20.dp, 0)

            background = null
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF055FFD.toInt())

            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()

            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)

            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFFFFFFFF.toInt())

            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()

            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)

            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "确认"
        }
    }

    /**
     * Clickable, so touches on the card's empty areas are handled by this view rather than passed
     * up to its parent.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(
            0xFFFFFFFF.toInt(),
            20f.dp
        )

        addView(title)
        addView(name)
        addView(border)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure must run first because it sets this view's measuredWidth, which the
        // title's width is taken from just below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only name keeps the default wrap-content params from addView, so its size follows its
        // text.
        title.setLayoutParams(measuredWidth, 70.dp)
        border.setLayoutParams(300.dp, 56.dp)
        content.setLayoutParams(300.dp, 56.dp)

        cancel.setLayoutParams(152.dp, 52.dp)
        sure.setLayoutParams(152.dp, 52.dp)

        // Each child is measured against this container's own specs, using the sizes just set.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0

        var viewWidth: Int
        var viewHeight: Int

        x += 0
        y += 0
        viewWidth = title.measuredWidth
        viewHeight = title.measuredHeight
        title.layout(
            x, y, x + viewWidth, y + viewHeight
        )

        x += 0
        // The buttons' bottom edges sit 40dp above the card's bottom, and the buttons are inset
        // 52dp from the left and right sides.
        y = measuredHeight - 40.dp
        viewWidth = cancel.measuredWidth
        viewHeight = cancel.measuredHeight
        cancel.layout(
            52.dp + x,
            y - viewHeight, 52.dp + x + viewWidth,
            y
        )

        // shares the cancel button's top edge
        x += 0
        y = measuredHeight - 40.dp
        viewWidth = sure.measuredWidth
        sure.layout(
            x + measuredWidth - viewWidth - 52.dp,
            y - viewHeight, x + measuredWidth - 52.dp,
            y
        )

        x += 0
        // Centres the label vertically in the gap between the title's bottom and the buttons' top,
        // so this must run after both are laid out.
        y = title.bottom + (sure.top - title.bottom - name.measuredHeight) / 2
        viewWidth = name.measuredWidth
        viewHeight = name.measuredHeight
        // The label, a 20dp gap and the field form one row centred horizontally. With width 600,
        // label 60 and field 300 (dp taken as 1px), the row starts at (600-60-300-20)/2 = 110.
        name.layout(
            x + (measuredWidth - name.measuredWidth - content.measuredWidth - 20.dp) / 2,
            y, x + (measuredWidth - name.measuredWidth - content.measuredWidth - 20.dp) / 2 + viewWidth,
            y + viewHeight
        )

        // Continues that row: the field starts after the label and the gap, at 110+60+20 = 190 in
        // the example, which leaves 110 on the right as well.
        x += (measuredWidth - name.measuredWidth - content.measuredWidth - 20.dp) / 2 + name.measuredWidth + 20.dp
        // Shifts the field so its centre lines up with the label's. A taller field, for example 56
        // against a 40 label, moves up by 8.
        y += (name.measuredHeight - content.measuredHeight) / 2
        viewWidth = content.measuredWidth
        viewHeight = content.measuredHeight
        content.layout(
            x, y, x + viewWidth, y + viewHeight
        )

        // Reuses the field's x, y and size so the outline frames it exactly.
        border.layout(
            x, y, x + viewWidth, y + viewHeight
        )
    }
}
