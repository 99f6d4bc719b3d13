/*
 * Draws a white row whose height is always getDp(120). It holds a small square icon at the left, a
 * title with a smaller second line stacked under it, and a padded square image at the right edge.
 * icon is a plain View whose background is set here only in edit mode, and both texts get sample
 * text only in edit mode, so callers supply the visible content through these public views.
 * onMeasure fixes the row height and both image sizes, and onLayout places children in dependency
 * order: icon, then des, then content, which reads des.bottom.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView15 constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val icon by lazy {
        View(context).apply {
            if (this@ItemContentView15.isInEditMode) {
                setBackgroundResource(R.drawable.ic_mine_print)
            }
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            if (this@ItemContentView15.isInEditMode) {
                text = "Description"
            }
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat())
            setTextColor(0xFF666666.toInt())
            if (this@ItemContentView15.isInEditMode) {
                text = "Content"
            }
        }
    }

    /**
     * The drawable is a selector, so the image shown follows this view's drawable state. The
     * getDp(10) padding insets the image inside its getDp(46) box.
     */
    val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button_blue_gray)
            setPadding(getDp(10))
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(120)
        )
        // Both sizes must be set before measureChildren so the two images are measured as fixed
        // squares. des and content keep wrap-content defaults.
        icon.setLayoutParams(getDp(28), getDp(28))
        arrow.setLayoutParams(getDp(46), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int
        icon.apply {
            top = (this@ItemContentView15.measuredHeight - measuredHeight) / 2
            bottom = top + measuredHeight
            left = getDp(46)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        // des and content are stacked and centered together vertically
        des.apply {
            // Example: des 34 high and content 26 high in the 120 row give top = (120 - 34 - 26 -
            // 8) / 2 = 26. content then spans 68 to 94, leaving 26 below, the same as above.
            top = (this@ItemContentView15.measuredHeight - des.measuredHeight - content.measuredHeight - getDp(8)) / 2
            bottom = top + measuredHeight
            // icon ends at about getDp(46) + getDp(28) = 74, so both text lines start near 74 + 24
            // = 98 and stay left-aligned with each other.
            left = icon.right + getDp(24)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.apply {
            // This gap must match the getDp(8) subtracted when computing des's top, or the two
            // lines are no longer centred as a block.
            top = des.bottom + getDp(8)
            bottom = top + measuredHeight
            left = icon.right + getDp(24)
            right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        arrow.apply {
            top = (this@ItemContentView15.measuredHeight - measuredHeight) / 2
            bottom = top + measuredHeight
            // Anchored getDp(40) in from the right edge whatever the row width, and centred
            // vertically on its own, independent of the text block.
            right = this@ItemContentView15.measuredWidth - getDp(40)
            left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
