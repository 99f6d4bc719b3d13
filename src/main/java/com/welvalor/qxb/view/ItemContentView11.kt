/*
 * Draws a fixed-height white row with one ellipsized text on the left and two texts anchored to
 * the right edge. The init block adds the three lazily built children, which creates them at
 * construction and fixes their drawing order. onMeasure sets the row height and the left text's
 * width before measuring the children. onLayout then places each child from its measured size,
 * centring it vertically.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView11 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Single line with an end ellipsis, so text longer than the 240 width set in onMeasure is cut
     * off instead of wrapping.
     */
    val des by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp()); setTextColor(Color.BLACK); maxLines = 1; ellipsize = TextUtils.TruncateAt.END } }
    val date by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp()); setTextColor(0xFF666666.toInt()) } }
    val day by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp()); setTextColor(0xFF00AFF0.toInt()) } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(des)
        addView(date)
        addView(day)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 88.getDp())
        // Must run before measureChildren, which builds each child's measure spec from its layout
        // params.
        setLayoutParams(des, 240.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - des.measuredHeight) / 2
        var bottom = top + des.measuredHeight
        var left = 42.getDp()
        var right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // day and date are aligned from the right edge
        top = (measuredHeight - day.measuredHeight) / 2 + 1.getDp()
        bottom = top + day.measuredHeight
        // date's right edge sits 170 from the right edge and day's right edge sits 48 from it, so
        // the two stay apart only while day is at most 122 wide.
        right = measuredWidth - 48.getDp()
        left = right - day.measuredWidth
        day.layout(left, top, right, bottom)

        top = (measuredHeight - date.measuredHeight) / 2
        bottom = top + date.measuredHeight
        right = measuredWidth - 170.getDp()
        left = right - date.measuredWidth
        date.layout(left, top, right, bottom)
    }

}
