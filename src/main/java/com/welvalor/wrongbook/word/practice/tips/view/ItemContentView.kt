/*
 * Draws a fixed-size white rounded card row. It has a two-line bold description on the left, a
 * chevron image pinned to the right edge, and a hidden purchased label just left of the chevron.
 * All three lazy children are created in init, onMeasure fixes the card size and child params, and
 * onLayout centres each child vertically and places it horizontally from the card edges.
 */
package com.welvalor.wrongbook.word.practice.tips.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setFontBold
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Fixed at 548dp wide in onMeasure, so text longer than two lines at that width is cut with an
     * ellipsis.
     */
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {

            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF333333.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setFontBold()
        }

    }

    val buy: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "已购"
            // INVISIBLE rather than GONE, so measureChildren still measures it and onLayout still
            // gives it its place beside the arrow.
            visibility = INVISIBLE
        }

    }

    val arrow: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(com.welvalor.wrongbook.word.R.mipmap.ic_word_arrow)
        }
    }

    init {
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 6f.dp)
        addView(arrow)
        addView(des)
        addView(buy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs: the card is always 696dp by 104dp.
        setMeasuredDimension(696.dp, 104.dp)

        des.setLayoutParams(548.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(10.dp, 18.dp)

        // buy gets no params here, so it is measured with the default wrap-content params that
        // addView gave it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = (measuredHeight - des.measuredHeight) / 2
        val bottom = top + des.measuredHeight
        val left = 30.dp
        val right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        val top2 = (measuredHeight - arrow.measuredHeight) / 2
        val bottom2 = top2 + arrow.measuredHeight
        val right2 = measuredWidth - 30.dp
        // The arrow's right edge sits 30dp from the card edge: on a 696dp width it spans 656dp to
        // 666dp.
        val left2 = right2 - arrow.measuredWidth
        arrow.layout(left2, top2, right2, bottom2)

        val top3 = (measuredHeight - buy.measuredHeight) / 2
        val bottom3 = top3 + buy.measuredHeight
        // Reads arrow.left, so the arrow must be laid out before this line; on the default size
        // buy's right edge lands at 646dp.
        val right3 = arrow.left - 10.dp
        val left3 = right3 - buy.measuredWidth
        buy.layout(left3, top3, right3, bottom3)
    }
}
