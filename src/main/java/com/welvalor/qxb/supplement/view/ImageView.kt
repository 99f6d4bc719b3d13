/*
 * An ImageView whose height follows the drawable's proportions, based on the width the parent
 * allows.
 */
package com.welvalor.qxb.supplement.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class ImageView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable

        if (d != null) {
            val measuredWidth =
                getDefaultSize(
                    suggestedMinimumWidth,
                    widthMeasureSpec
                )
            // Height is width times minimumHeight divided by intrinsicWidth, rounded up. For
            // example, width 1080 with a drawable 400 high and 800 wide gives 540.
            val measuredHeight =
                ceil(((measuredWidth.toFloat() * d.minimumHeight) / d.intrinsicWidth).toDouble()).toInt()
            setMeasuredDimension(
                measuredWidth,
                measuredHeight
            )
        } else {
            // Without a drawable, the standard measurement applies.
            super.onMeasure(
                widthMeasureSpec,
                heightMeasureSpec
            )
        }
    }
}
