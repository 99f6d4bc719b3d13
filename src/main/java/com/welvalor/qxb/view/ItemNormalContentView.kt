/*
 * Builds a fixed-size card of 652 by 174 dp on a white background with 8 dp rounded corners. It
 * holds a bordered tag label, a bold description, a date, a thin divider, a count and a rounded
 * action button. All six children are lazy, but init adds them, so they are created during
 * construction. onMeasure fixes the children's sizes. onLayout puts the tag and description along
 * the top, the date, divider and count along the bottom, and the button on the right.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemNormalContentView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Tag label whose border is drawn by BorderTextView. Its 64 by 36 dp size comes from
     * onMeasure, not from its text.
     */
    val icon by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.dp)
            setTextColor(0xFF0360FD.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(8F.dp)
            gravity = Gravity.CENTER
            text = "线上"
        }
    }

    /**
     * No layout params are set here, so addView gives it the default wrap-content params and it is
     * sized to its text.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFF999999.toInt())
        }
    }

    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val look by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF0360FD.toInt())
            gravity = Gravity.CENTER
            text = "查看"
            background = RoundRectDrawable(0xFFD7E6FF.toInt(), 30F.dp)
        }
    }

    init {
        background = RoundRectDrawable(Color.WHITE, 8F.dp)
        addView(icon)
        addView(des)
        addView(date)
        addView(line)
        addView(count)
        addView(look)
    }

    /**
     * Ignores both measure specs for its own size and always reports 652 by 174 dp. The fixed
     * child params are set before measureChildren because it builds each child's spec from that
     * child's current layout params. des, date and count keep wrap-content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(652.dp, 174.dp)
        icon.setLayoutParams(64.dp, 36.dp)
        line.setLayoutParams(2.dp, 24.dp)
        look.setLayoutParams(158.dp, 60.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The tag sits 34 dp from the top and 22 dp from the left, so it spans 34 to 70 dp
        // vertically.
        var top = 34.dp
        var bottom = top + icon.measuredHeight
        var left = 22.dp
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        // The description is centred on the tag's vertical midpoint and starts 10 dp after it, at
        // 96 dp from the left.
        top = icon.top + (icon.measuredHeight.minus(des.measuredHeight)).div(2)
        bottom = top + des.measuredHeight
        left = icon.right + 10.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // The bottom row mirrors the top: the date ends 34 dp above the bottom edge, at 140 dp of
        // the 174 dp height.
        bottom = measuredHeight - 34.dp
        top = bottom - date.measuredHeight
        left = 22.dp
        right = left + date.measuredWidth
        date.layout(left, top, right, bottom)

        // The divider and count are each centred on the date's midpoint with 12 dp gaps, so their
        // horizontal positions follow the date's measured width.
        top = date.top + (date.measuredHeight.minus(line.measuredHeight)).div(2)
        bottom = top + line.measuredHeight
        left = date.right + 12.dp
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)

        top = date.top + (date.measuredHeight.minus(count.measuredHeight)).div(2)
        bottom = top + count.measuredHeight
        left = line.right + 12.dp
        right = left + count.measuredWidth
        count.layout(left, top, right, bottom)

        top = icon.top + (icon.measuredHeight.minus(des.measuredHeight)).div(2)
        bottom = top + des.measuredHeight
        left = icon.right + 10.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // The button is centred vertically and kept 22 dp from the right edge: its top is (174 -
        // 60) / 2 = 57 dp, and it spans 472 to 630 dp horizontally.
        top = (measuredHeight.minus(look.measuredHeight)).div(2)
        bottom = top + look.measuredHeight
        right = measuredWidth - 22.dp
        left = right - look.measuredWidth
        look.layout(left, top, right, bottom)
    }
}
