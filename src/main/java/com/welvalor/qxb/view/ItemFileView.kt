/*
 * Lays out one file entry at a fixed size: a square icon at the left, a single-line name beside
 * its top, size and date text along its bottom, and a thin divider along the row's bottom.
 * onMeasure gives the icon, name and divider fixed params, measures every child against the parent
 * specs, then sets the row's own fixed size. onLayout places the icon first and derives the text
 * positions from its laid-out edges, so the order of the layout calls matters.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemFileView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x1000000)
            // Because onMeasure fixes the width at 540, a long name is cut to one line that ends
            // in an ellipsis.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Size and date are added without params, so they get ViewGroup's default WRAP_CONTENT params
     * and measure to fit their text.
     */
    val size: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x99999a)
        }
    }

    val date: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x1000000)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(-0xc0c0d)
        }
    }

    init {
        addView(icon)
        addView(name)
        addView(size)
        addView(date)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon.setLayoutParams(getDp(88), getDp(88))
        name.setLayoutParams(getDp(540), ViewGroup.LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(getDp(644), getDp(2))

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The row's own size is set last and does not depend on the children's measured sizes.
        setMeasuredDimension(getDp(720), getDp(160))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int

        top = getDp(36)
        left = getDp(40)
        bottom = top + icon.measuredHeight
        right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        // icon.top, icon.right and icon.bottom hold the new values only after the icon.layout call
        // above, so the icon must be placed before the texts.
        top = icon.top + getDp(8)
        bottom = top + name.measuredHeight
        left = icon.right + getDp(36)
        right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        // Size and date share this bottom, 6 above the icon's bottom, so texts of different
        // heights stay bottom-aligned.
        bottom = icon.bottom - getDp(6)
        top = bottom - size.measuredHeight
        left = icon.right + getDp(36)
        right = left + size.measuredWidth
        size.layout(left, top, right, bottom)

        bottom = icon.bottom - getDp(6)
        top = bottom - date.measuredHeight
        // This reads size.right, so size must be laid out before date.
        left = size.right + getDp(20)
        right = left + date.measuredWidth
        date.layout(left, top, right, bottom)

        bottom = measuredHeight
        top = bottom - line.measuredHeight
        // With widths of 720 and 644, the divider starts at 38, which leaves equal margins on both
        // sides.
        left = (measuredWidth - line.measuredWidth) / 2
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)
    }
}
