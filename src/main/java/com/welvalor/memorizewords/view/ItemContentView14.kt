/*
 * Shows a white row whose height is always getDp(88), with three single-line texts. A description
 * sits at the left and is cut with an ellipsis past getDp(240), while two more texts are anchored
 * at fixed distances from the right edge. The texts are public for callers to fill, and sample
 * text is set only when isInEditMode is true, so at runtime they start empty. onMeasure fixes the
 * row height and the description width, and onLayout centres each child vertically and places it
 * by hand.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView14 constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            if (this@ItemContentView14.isInEditMode) {
                text = "Description"
            }
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF666666.toInt())
            if (this@ItemContentView14.isInEditMode) {
                text = "2024-02-03 17:31:50"
            }
        }
    }

    val day by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFF00AFF0.toInt())
            if (this@ItemContentView14.isInEditMode) {
                text = "100点"
            }
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(des)
        addView(date)
        addView(day)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(88)
        )
        // Giving des a fixed width before measureChildren is what lets maxLines and the END
        // ellipsize cut long text at getDp(240). date and day keep wrap-content defaults and size
        // to their text.
        des.setLayoutParams(getDp(240), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int
        // The locals shadow the parameters, and every position comes from this view's measured
        // size. No child reads another's bounds, so these three blocks can run in any order.
        des.apply {
            top = (this@ItemContentView14.measuredHeight - measuredHeight) / 2
            bottom = top + measuredHeight
            left = getDp(42)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        day.apply {
            // The extra getDp(1) puts day one unit below true centre. For example, a 34-high text
            // in the 88-high row gets top = (88 - 34) / 2 + 1 = 28 rather than 27.
            top = (this@ItemContentView14.measuredHeight - measuredHeight) / 2 + getDp(1)
            bottom = top + measuredHeight
            right = this@ItemContentView14.measuredWidth - getDp(48)
            left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        date.apply {
            top = (this@ItemContentView14.measuredHeight - measuredHeight) / 2
            bottom = top + measuredHeight
            // date's right edge is fixed getDp(170) from the row's end rather than placed against
            // day, so its position does not move when day's text width changes.
            right = this@ItemContentView14.measuredWidth - getDp(170)
            left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
