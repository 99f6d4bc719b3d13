/*
 * Draws a fixed-height white row with an icon and a label on the left and a value text and an
 * arrow on the right, each centered vertically. The four children are built lazily but all get
 * added in init, so they exist once the view is constructed. onMeasure fixes the row height and
 * gives the icon and arrow their layout params before measuring every child. onLayout then places
 * the children from those measured sizes, the left pair from the start edge and the right pair
 * from the end edge.
 */
package com.welvalor.wrongbook.mine.contact.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon: View by lazy {
        View(context)
    }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF010101.toInt())
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF999999.toInt())
        }
    }
    private val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_feedback_arrow)
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height ignores heightMeasureSpec and is always 104.getDp().
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            104.getDp()
        )
        // These are set before measureChildren because it builds each child's measure spec from
        // that child's layout params.
        icon.setLayoutParams(40.getDp(), 40.getDp())
        arrow.setLayoutParams(16.getDp(), 28.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centering example: with a row height of 104 and an icon height of 40, the top is (104 -
        // 40) / 2 = 32.
        val itemTop = (measuredHeight - icon.measuredHeight) / 2
        val itemBottom = itemTop + icon.measuredHeight
        val itemLeft = 46.getDp()
        val itemRight = itemLeft + icon.measuredWidth
        icon.layout(itemLeft, itemTop, itemRight, itemBottom)

        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = icon.right + 32.getDp()
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        // The arrow is shifted one getDp unit below center.
        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2 + 1.getDp()
        val arrowBottom = arrowTop + arrow.measuredHeight
        val arrowRight = measuredWidth - 40.getDp()
        val arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)

        val contentTop = (measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        // Content is right-aligned against the arrow's left edge, so the arrow must be laid out
        // before this reads arrow.left.
        val contentRight = arrow.left - 22.getDp()
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
    }
}
