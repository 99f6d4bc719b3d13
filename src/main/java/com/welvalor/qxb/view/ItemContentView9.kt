/*
 * Builds a 104.dp white row with an icon slot at the left, a bold label after it, and at the right
 * a grey value text ending just before an arrow image. onMeasure fixes the row's height, gives the
 * icon and arrow explicit params, and then measures all children from those params. onLayout
 * chains positions: the label starts from the icon's right edge and the value ends at the arrow's
 * left edge. So the icon must be laid out before the label, and the arrow before the value.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView9 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Public and given no background here, so what it shows is left to callers; its size is fixed
     * in onMeasure.
     */
    val icon by lazy {
        View(context)
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff989898.toInt())
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_feedback_arrow)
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
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 104.dp)

        // Both calls must precede measureChildren, which reads each child's LayoutParams.
        icon.setLayoutParams(40.dp, 40.dp)
        arrow.setLayoutParams(16.dp, 28.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.apply {
            val top = (this@ItemContentView9.measuredHeight - icon.measuredHeight) / 2
            val bottom = top + icon.measuredHeight
            val left = 46.dp
            val right = left + icon.measuredWidth
            layout(left, top, right, bottom)
        }

        des.apply {
            val top = (this@ItemContentView9.measuredHeight - des.measuredHeight) / 2
            val bottom = top + des.measuredHeight
            // In dp, the icon spans 46 to 86, so the label starts at 118.
            val left = icon.right + 32.dp
            val right = left + des.measuredWidth
            layout(left, top, right, bottom)
        }

        arrow.apply {
            val top = (this@ItemContentView9.measuredHeight - arrow.measuredHeight) / 2 + 1.dp
            val bottom = top + arrow.measuredHeight
            // Centring plus 1.dp down, as in the other rows; with a 28-tall arrow in a 104 row the
            // top is 39 dp.
            val right = this@ItemContentView9.measuredWidth - 40.dp
            val left = right - arrow.measuredWidth
            layout(left, top, right, bottom)
        }

        content.apply {
            val top = (this@ItemContentView9.measuredHeight - content.measuredHeight) / 2
            val bottom = top + content.measuredHeight
            // For a row 750 dp wide, the arrow spans 694 to 710, so the value ends at 672 and
            // grows leftward toward the label.
            val right = arrow.left - 22.dp
            val left = right - content.measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
