/*
 * Draws a fixed 652 by 70 dp card on a rounded white background, holding a 4 dp wide bar, a bold
 * title, a value and an arrow image, all centred vertically. The init block reads each lazy child,
 * so all four are created and added when the view is built, and they draw in the order icon, des,
 * content, arrow. onMeasure ignores the parent's specs for the card's own size and sizes the icon
 * and arrow before measuring the children. onLayout then reads those measured sizes, placing the
 * title from the left and the arrow and value from the right.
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
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView54(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(Color.WHITE, 2f.dp)
        }
    }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The text size is given in pixels from the dp conversion, so it scales in the same
            // unit as the fixed layout sizes.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0x666667)
        }
    }
    private val arrow: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_recommend_ctb_arrow)
        }
    }

    init {
        background = RoundRectDrawable(Color.WHITE, 8f.dp)
        addView(icon)
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(652.dp, 70.dp)
        icon.setLayoutParams(4.dp, 44.dp)
        arrow.setLayoutParams(10.dp, 16.dp)
        // Children are measured only after their sizes are set, so the icon and arrow come out as
        // 4 by 44 dp and 10 by 16 dp.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left : Int
        // Every child is centred vertically the same way; for the 44 dp icon in the 70 dp card,
        // top = (70 - 44) / 2 = 13 dp.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        left = 0
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + 24.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
        top = (measuredHeight - arrow.measuredHeight) / 2
        bottom = top + arrow.measuredHeight
        // The arrow is anchored 38 dp in from the right edge: right = 652 - 38 = 614 dp, and at 10
        // dp wide its left edge is 604 dp.
        right = measuredWidth - 38.dp
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
        top = (measuredHeight - content.measuredHeight) / 2
        bottom = top + content.measuredHeight
        // The value is right-aligned 24 dp before the arrow, so it ends at 580 dp and its left
        // edge moves with the width of its text.
        right = arrow.left - 24.dp
        left = right - content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
