/*
 * Draws one row of fixed height with a black text label on the left and a selector image on the
 * right, both centred vertically. Both views are created lazily but added in init, so they exist
 * from construction. onMeasure fixes the row height and the selector box before it measures the
 * children, and onLayout places both from their measured sizes.
 */
package com.welvalor.wrongbook.recommend.textbook.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDp(size = 28f)
            )
            // Opaque black in ARGB form.
            setTextColor(0xFF000000.toInt())
        }
    }
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            getDp(size = 10).let { setPadding(it, it, it, it) }
        }
    }

    init {
        addView(des)
        addView(selector)
    }

    /**
     * The width follows the parent's spec, but the height is always getDp(74), whatever
     * heightMeasureSpec asks.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(size = 74)
        )
        // This runs before measureChildren, so the selector is measured in a 46 square with its 10
        // padding on each side inside that box.
        selector.setLayoutParams(width = getDp(size = 46), height = getDp(size = 46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // If the row measures 74 and the label 30, the top is (74 - 30) / 2 = 22.
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = getDp(size = 42)
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val selectorTop = (measuredHeight - selector.measuredHeight) / 2
        val selectorBottom = selectorTop + selector.measuredHeight
        // The right edge is inset getDp(32) from the row's right edge, and the left edge comes
        // from the selector's measured width.
        val selectorRight = measuredWidth - getDp(size = 32)
        val selectorLeft = selectorRight - selector.measuredWidth
        selector.layout(selectorLeft, selectorTop, selectorRight, selectorBottom)
    }
}
