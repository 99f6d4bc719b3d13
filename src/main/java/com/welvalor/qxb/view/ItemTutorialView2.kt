/*
 * Lays out a white row of fixed height getDp(142) with an icon at the left, a bold title stacked
 * over a grey subtitle to its right, a video image set getDp(64) in from the right edge and a thin
 * bottom divider. Every child is a lazy property that init creates by adding it. onMeasure sets
 * the row height and explicit sizes for the icon, video and divider, and onLayout then places each
 * child manually from the measured sizes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.extension.setFontBold
import com.welvalor.qxb.mmkv.reviewMode
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemTutorialView2(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Publicly exposed; its image follows reviewMode as read at construction, when init first
     * reads this property.
     */
    val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            if (reviewMode) {
                setImageResource(R.drawable.ic_main_home_driving_tutorial)
            } else {
                setImageResource(R.drawable.ic_main_home_tutorial)
            }
        }
    }

    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(0xFF000000.toInt())
            setText("新手指南")
            setFontBold()
        }
    }

    private val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24F))
            setTextColor(0xFF9C9B9B.toInt())
            setText("30 秒带你了解巧学宝")
        }
    }

    private val video: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_tutorial_video)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFECECEC.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())

        // The addView order is also the drawing order, so the divider paints last.
        addView(icon)
        addView(title)
        addView(des)
        addView(video)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(142)
        )

        icon.setLayoutParams(getDp(136), getDp(122))

        video.setLayoutParams(getDp(58), getDp(58))

        line.setLayoutParams(getDp(720), getDp(1))

        // Children are measured with the parent's specs rather than the fixed row height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        // Vertically centres the icon: taking getDp(n) as n, (142 - 122) / 2 = 10, so it spans 10
        // to 132.
        top = (measuredHeight - icon.measuredHeight) / 2
        bottom = top + icon.measuredHeight
        left = getDp(30)
        right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        // The text block is centred as a whole, and an odd leftover loses half a unit to integer
        // division.
        top = (measuredHeight - title.measuredHeight - des.measuredHeight - getDp(16)) / 2
        bottom = top + title.measuredHeight
        left = icon.right + getDp(36)
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // des hangs off the title's bottom plus the same 16-unit gap used in the centring above.
        top = bottom + getDp(16)
        bottom = top + des.measuredHeight
        left = icon.right + getDp(36)
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        top = (measuredHeight - video.measuredHeight) / 2
        bottom = top + video.measuredHeight
        // Measured from the right, so the video keeps a getDp(64) margin as the row width changes.
        right = measuredWidth - getDp(64)
        left = right - video.measuredWidth
        video.layout(left, top, right, bottom)

        top = measuredHeight - line.measuredHeight
        bottom = measuredHeight
        left = 0
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)
    }
}
