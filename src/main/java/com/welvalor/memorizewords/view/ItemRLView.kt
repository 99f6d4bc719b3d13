/*
 * Builds a fixed-layout calendar card. A month header sits between two arrow images, with a reset
 * label on the right, a MyCalendarView below them and a qd label at the bottom, all drawn over a
 * rounded white BackgroundView. onMeasure measures the children first and only then sizes
 * background_2 from their heights; the whole view takes background_2's size. onLayout stacks the
 * rows top to bottom using the same gaps that onMeasure adds up. The month text starts from
 * getDate() and is later rewritten by the calendar's month-change listener.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.getDate
import com.evrorel.extension.setLayoutParams
import com.welvalor.qxb.view.BorderTextView

class ItemRLView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Added first, so it draws beneath every other child.
     */
    private val background_2: BackgroundView by lazy {
        BackgroundView(context)
    }
    internal val month: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF333333.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(56f))
            // Takes the first two "-"-separated parts of getDate() and joins them with a dot, so
            // "A-B-C" becomes "A.B". Fewer than two parts would throw IndexOutOfBoundsException.
            getDate().split("-").let {
                text = "${it[0]}.${it[1]}"
            }
        }
    }
    val leftArrow: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_circle_blue)
            // Insets the image by getDp(10) on every side inside its getDp(58) box.
            getDp(10).let {
                setPadding(it, it, it, it)
            }
        }
    }
    val rightArrow: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_right_circle_blue)
            getDp(10).let {
                setPadding(it, it, it, it)
            }
        }
    }
    /**
     * Fixed at getDp(102) by getDp(40) in onMeasure, with centred text over a white fill and a
     * light grey border.
     */
    val reset: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xFF333333.toInt())
            backgroundPaint.run {
                color = 0xFFFFFFFF.toInt()
            }
            backgroundBorderPaint.run {
                color = 0xFFD0D0D0.toInt()
                strokeWidth = getDp(1f)
            }
            setBorder(getDp(0.5f))
            setRadii(getDp(20f))
            gravity = Gravity.CENTER
            text = "回今天"
        }
    }
    val calendar: MyCalendarView by lazy {
        MyCalendarView(context).apply {
            // Inside apply, this calendar is MyCalendarView's own member, not this property.
            calendar.setMonthView(SingleMonthView::class.java)
            calendar.setOnlyCurrentMode()
            // The lambda's month parameter shadows the outer label, so the label is reached
            // through this@ItemRLView. The header then shows "$year.$month" after each month
            // change.
            calendar.setOnMonthChangeListener { year, month ->
                this@ItemRLView.month.text = "$year.$month"
            }
        }
    }
    /**
     * No text is set here, so any caption must be supplied by the code using this view.
     */
    val qd: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF236BCE.toInt())
            backgroundPaint.run {
                color = 0xFFFFFFFF.toInt()
            }
            backgroundBorderPaint.run {
                color = 0xFF236BCE.toInt()
                strokeWidth = getDp(2f)
            }
            setBorder(getDp(1f))
            setRadii(getDp(10f))
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(background_2)
        addView(month)
        addView(leftArrow)
        addView(rightArrow)
        addView(reset)
        addView(calendar)
        addView(qd)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        leftArrow.setLayoutParams(getDp(58), getDp(58))
        rightArrow.setLayoutParams(getDp(58), getDp(58))
        reset.setLayoutParams(getDp(102), getDp(40))
        calendar.setLayoutParams(getDp(650), ViewGroup.LayoutParams.WRAP_CONTENT)
        qd.setLayoutParams(getDp(494), getDp(64))
        // This first pass also measures background_2, but it is measured again below once its real
        // height is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height mirrors onLayout's vertical stack: a 26 gap, the arrow row, another 26 gap,
        // the calendar, a 10 gap, qd and a 30 bottom margin. For example, with unscaled units and
        // a 400 calendar, that gives 26+26+58+400+10+64+30 = 614.
        background_2.setLayoutParams(
            getDp(650), getDp(26) + getDp(26) +
                    leftArrow.measuredHeight +
                    calendar.measuredHeight +
                    getDp(10) +
                    qd.measuredHeight +
                    getDp(30)
        )
        measureChild(background_2, widthMeasureSpec, heightMeasureSpec)
        // The view takes background_2's size and ignores the parent's specs, so it always asks for
        // getDp(650) in width.
        setMeasuredDimension(background_2.measuredWidth, background_2.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            val left = 0
            val right = left + background_2.measuredWidth
            val top = 0
            val bottom = top + background_2.measuredHeight
            background_2.layout(left, top, right, bottom)
        }
        run {
            val top = getDp(26)
            val bottom = top + leftArrow.measuredHeight
            val left = getDp(30)
            val right = left + leftArrow.measuredWidth
            leftArrow.layout(left, top, right, bottom)
        }
        run {
            val top = getDp(26)
            val bottom = top + rightArrow.measuredHeight
            // The right arrow's fixed left offset bounds the month header, so the header is
            // centred between the arrows rather than in the whole view.
            val left = getDp(326)
            val right = left + rightArrow.measuredWidth
            rightArrow.layout(left, top, right, bottom)
        }
        run {
            val top = leftArrow.top + (leftArrow.measuredHeight - month.measuredHeight) / 2
            val bottom = top + month.measuredHeight
            // Centres the header in the gap between the arrows. For example, with unscaled units
            // the left arrow ends at 88 and the right arrow starts at 326, so a 138-wide label
            // gets left = 88 + (238 - 138) / 2 = 138.
            val left = leftArrow.right + (rightArrow.left - leftArrow.right - month.measuredWidth) / 2
            val right = left + month.measuredWidth
            month.layout(left, top, right, bottom)
        }
        run {
            val top = leftArrow.top + (leftArrow.measuredHeight - reset.measuredHeight) / 2
            val bottom = top + reset.measuredHeight
            // Right-aligned getDp(44) in from the card's edge and vertically centred on the arrow
            // row, like the month header.
            val right = measuredWidth - getDp(44)
            val left = right - reset.measuredWidth
            reset.layout(left, top, right, bottom)
        }
        run {
            val top = leftArrow.bottom + getDp(26)
            val bottom = top + calendar.measuredHeight
            // The calendar and qd are centred horizontally; since the calendar is also getDp(650)
            // wide, its left edge is 0.
            val left = (measuredWidth - calendar.measuredWidth) / 2
            val right = left + calendar.measuredWidth
            calendar.layout(left, top, right, bottom)
        }
        run {
            val top = calendar.bottom + getDp(10)
            val bottom = top + qd.measuredHeight
            val left = (measuredWidth - qd.measuredWidth) / 2
            val right = left + qd.measuredWidth
            qd.layout(left, top, right, bottom)
        }
    }

    /**
     * Fills its whole measured area with a white rounded rectangle whose corner radius is
     * getDp(20f).
     */
    class BackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : View(context, attrs) {
        private val paint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xFFFFFFFF.toInt()
            }
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // Because the canvas parameter is nullable, nothing is drawn when it is null.
            canvas?.drawRoundRect(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                getDp(20f),
                getDp(20f),
                paint
            )
        }
    }
}
