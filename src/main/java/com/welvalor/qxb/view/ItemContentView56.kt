/*
 * Lays out a fixed 660 by 92 dp plain white row holding an icon, a title, a value and an arrow
 * drawn as a background, all centred vertically. The init block creates the four lazy children and
 * adds them. onMeasure fixes the row's size and the icon and arrow sizes before measuring the
 * children. onLayout positions the children from their measured sizes: the icon and title from the
 * left with 32 dp gaps, and the arrow and value from the right with 38 dp gaps.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView56(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon: MyImageView by lazy {
        MyImageView(context)
    }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(-0x444445)
        }
    }
    private val arrow: View by lazy {
        View(context).apply {
            // The arrow is drawn as a background, so the drawable is stretched to fill the 12 by
            // 18 dp size the view is given.
            setBackgroundResource(R.drawable.ic_main_mine_arrow)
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
        setMeasuredDimension(660.dp, 92.dp)
        icon.setLayoutParams(34.dp, 34.dp)
        arrow.setLayoutParams(12.dp, 18.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left : Int
        // For the 34 dp icon in the 92 dp row, top = (92 - 34) / 2 = 29 dp; the icon spans 32 to
        // 66 dp across, so des starts at 98 dp.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        left = 32.dp
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + 32.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
        top = (measuredHeight - arrow.measuredHeight) / 2
        bottom = top + arrow.measuredHeight
        right = measuredWidth - 38.dp
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
        top = (measuredHeight - content.measuredHeight) / 2
        bottom = top + content.measuredHeight
        // The arrow spans 610 to 622 dp, so the value's right edge is 572 dp and its left edge
        // moves with the width of its text.
        right = arrow.left - 38.dp
        left = right - content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
