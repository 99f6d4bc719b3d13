/*
 * Lays out a white row with a square view on the left, two texts stacked beside it and a padded
 * image on the right. onMeasure fixes the row height and the sizes of the square view and the
 * image, then measures all children. onLayout places icon first because both texts take their left
 * edge from icon.right. It then centres the two texts as one block and pins the image to the
 * right.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView12 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy { View(context) }
    val des by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp()); setTextColor(Color.BLACK) } }
    val content by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp()); setTextColor(0xFF666666.toInt()) } }
    /**
     * The 10 padding on every side leaves an image area 20 narrower and shorter than the 46 square
     * given in onMeasure.
     */
    val arrow by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.selector_yes); 10.getDp().let { setPadding(it, it, it, it) } } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 120.getDp())
        setLayoutParams(icon, 28.getDp(), 28.getDp())
        setLayoutParams(arrow, 46.getDp(), 46.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 46.getDp()
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        // des and content are stacked with an 8dp gap and centred vertically as a block
        top = (measuredHeight - des.measuredHeight - content.measuredHeight - 8.getDp()) / 2
        // Say the row measured 120, des 36 and content 28: top is (120-36-28-8)/2 = 24, so content
        // spans 68 to 96 and the block has 24 above and 24 below.
        bottom = top + des.measuredHeight
        // icon.right only holds the new position after icon.layout above, so this step must stay
        // after it.
        left = icon.right + 24.getDp()
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // Starts content 8 below des, which matches the gap subtracted when centring the block.
        top = bottom + 8.getDp()
        bottom = top + content.measuredHeight
        left = icon.right + 24.getDp()
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        top = (measuredHeight - arrow.measuredHeight) / 2
        bottom = top + arrow.measuredHeight
        right = measuredWidth - 40.getDp()
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
    }

}
