/*
 * Lays out an empty-state placeholder with two children: a fixed-size icon and the public des text
 * view, which callers fill in. onMeasure gives the icon its size and makes the view's height fit
 * both children plus a 48dp gap. onLayout then stacks them top to bottom, each centred
 * horizontally.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import com.welvalor.memorizewords.R

class EmptyView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val icon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_empty)
        }
    }
    /**
     * des is created when init adds it, and its text size is set in pixels from 28f.dp.
     */
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFFA9A9A9.toInt())
        }
    }

    init {
        addView(icon)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The icon's layout params are reset on every measure pass, before measureChildren reads
        // them.
        icon.setLayoutParams(298.dp, 304.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent spec, and height is computed from the children, so the height
        // spec is ignored.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            icon.measuredHeight + des.measuredHeight + 48.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + icon.measuredHeight
        // Each child is centred horizontally. For example, a width of 1080 and an icon width of
        // 894 give left = 93.
        var left = (measuredWidth - icon.measuredWidth) / 2
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = bottom + 48.dp
        bottom = top + des.measuredHeight
        left = (measuredWidth - des.measuredWidth) / 2
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
    }

}
