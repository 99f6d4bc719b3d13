/*
 * Draws one row on a light grey rounded background, with an image from a selector drawable on the
 * left and a text label beside it, both vertically centered. onMeasure sizes the children and
 * onLayout places them from those measured sizes.
 */
package com.welvalor.wrongbook.recommend.title.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val selector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }

    init {
        background = RoundRectDrawable(0xFFEBEBEB.toInt(), 6f.dp)
        addView(selector)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always claims 620 by 80 dp, whatever the parent's specs allow.
        setMeasuredDimension(620.dp, 80.dp)

        des.setLayoutParams(518.dp, LayoutParams.WRAP_CONTENT)
        selector.setLayoutParams(46.dp, 46.dp)

        // Children are measured against the parent's specs, not the fixed 620 by 80 dp, so the
        // wrap-content height of des is bounded only by what the parent offers.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Example: (80dp − 46dp) / 2 = 17dp from the top; the 10dp padding shrinks the drawn image
        // inside this 46dp box.
        val selectorTop = (measuredHeight - selector.measuredHeight) / 2
        val selectorBottom = selectorTop + selector.measuredHeight
        val selectorLeft = 28.dp
        val selectorRight = selectorLeft + selector.measuredWidth
        selector.layout(selectorLeft, selectorTop, selectorRight, selectorBottom)
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        // Example: 28 + 46 + 14 = 88dp, so with its 518dp width the label ends at 606dp, 14dp
        // short of the row's right edge.
        val desLeft = selectorRight + 14.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)
    }

}
