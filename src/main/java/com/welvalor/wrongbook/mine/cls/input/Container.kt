/*
 * Lays out a fixed-size entry card: a title strip across the top, cancel and confirm buttons along
 * the bottom, and a label plus a single-line edit field centered between them, with a bordered
 * view drawn behind the field. onMeasure gives the children fixed dp sizes, and onLayout then
 * places them by hand in an order where each position depends on bounds set before it. The field
 * and both buttons are public so the owning dialog can fill them and attach click handlers.
 */
package com.welvalor.wrongbook.mine.cls.input

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.view.BorderTextView
import com.welvalor.wrongbook.mine.cls.input.view.BorderView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setText("加入圈")
            val radius = getDp(20f)
            background = RoundRectDrawable(
                0xFF296CD6.toInt(),
                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            )
        }
    }

    private val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            setText("圈ID")
        }
    }

    val border by lazy {
        BorderView(context).apply {
            setBorder(getDp(1f))
            setRadii(getDp(8f))
            backgroundBorderPaint.strokeWidth = getDp(2f)
            backgroundBorderPaint.color = 0xFF999999.toInt()
            backgroundPaint.color = Color.WHITE
        }
    }

    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER
            setPadding(getDp(20), 0, getDp(20), 0)
            setBackground(null)
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(26f))
            gravity = Gravity.CENTER
            setText("取消")
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(26f))
            gravity = Gravity.CENTER
            setText("确认")
        }
    }

    init {
        // Being clickable, the card consumes touches on its empty areas instead of letting them
        // reach views beneath it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20f))
        addView(title)
        addView(name)
        // border is added before content, so it draws first and the field, whose background is
        // cleared, shows on top of its frame.
        addView(border)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // title's width comes from measuredWidth, which super.onMeasure has just set; name gets no
        // size here and measures with the wrap-content params addView gave it.
        title.setLayoutParams(measuredWidth, getDp(70))
        border.setLayoutParams(getDp(300), getDp(56))
        content.setLayoutParams(getDp(300), getDp(56))
        cancel.setLayoutParams(getDp(152), getDp(52))
        sure.setLayoutParams(getDp(152), getDp(52))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int
        var right: Int
        var left: Int
        var bottom: Int
        title.run {
            top = 0
            layout(0, top, measuredWidth + 0, measuredHeight + top)
        }
        cancel.run {
            // The top and bottom computed here are reused by sure, so both buttons share one row
            // 40dp above the card's bottom edge.
            bottom = this@Container.measuredHeight - getDp(40)
            top = bottom - measuredHeight
            left = getDp(52)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.layout(measuredWidth - getDp(52) - sure.measuredWidth, top, measuredWidth - getDp(52), bottom)
        name.run {
            // Centers the label between the title's bottom and the buttons' top, so title and sure
            // must already be laid out: with a 360dp card, title 0–70, buttons 268–320 and a 40dp
            // label, top = 70 + (268 − 70 − 40) / 2 = 149.
            top = title.bottom + (sure.top - title.bottom - name.measuredHeight) / 2
            bottom = measuredHeight + top
            // Centers label, 20dp gap and field as one group: a 500dp card with an 80dp label and
            // the 300dp field gives left = (500 − 80 − 300 − 20) / 2 = 50, so the label spans
            // 50–130 and the field 150–450.
            left = (this@Container.measuredWidth - name.measuredWidth - content.measuredWidth - getDp(20)) / 2
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.run {
            // Lines up the field's center with the label's, so a 56dp field beside a 40dp label
            // starts 8dp higher; left is read from right, which still holds the label's right
            // edge.
            top = name.top + (name.measuredHeight - content.measuredHeight) / 2
            bottom = measuredHeight + top
            left = right + getDp(20)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        // border takes the field's final bounds, so its frame sits exactly behind the edit text.
        border.layout(left, top, right, bottom)
    }
}
