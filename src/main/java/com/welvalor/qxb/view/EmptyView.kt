/*
 * Lays out an empty-state placeholder: an image at the top and a text label below it, both
 * centered horizontally, with a 48 dp gap between them. onMeasure sets the image size before
 * measuring the children, and onLayout places both children from those measured sizes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * 空控件
 */
class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_empty)
        }
    }

    /**
     * Public so callers can set the message; its measured height goes into this view's own height.
     */
    val des by lazy {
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

        // The image's 298 by 304 dp layout params are applied on every measure pass, before
        // measureChildren reads them.
        icon.setLayoutParams(298.dp, 304.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Width follows the parent's spec, while height is the exact stack of image, text and the
        // 48 dp gap, whatever the height spec says.
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            icon.measuredHeight + des.measuredHeight + 48.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        var aftY: Int = 0;

        aftY += icon.measuredHeight

        ((measuredWidth - icon.measuredWidth) / 2).apply {
            icon.layout(this, 0, this + icon.measuredWidth, aftY)
        }

        // The label's top sits 48 dp below the image's bottom, matching the gap added in
        // onMeasure.
        aftY += 48.dp
        des.layout(
            (measuredWidth - des.measuredWidth) / 2,
            aftY,
            (measuredWidth - des.measuredWidth) / 2 + des.measuredWidth,
            aftY + des.measuredHeight
        )
    }
}
