/*
 * Draws a fixed-size white rounded card with a bold description of at most two lines on the left,
 * an image inset from the right edge, and a blue fixed-text label just left of that image. The
 * three children are built lazily and added in init. onMeasure then fixes the card and child
 * sizes, and onLayout centres each child vertically. The label starts invisible, so callers must
 * change its visibility to show it.
 */
package com.welvalor.wrongbook.word.practice.expand.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.word.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF333333.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setFontBold(this)
        }
    }
    val buy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xFF296CD6.toInt())
            text = "已购"
            visibility = View.INVISIBLE
        }
    }
    val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_word_arrow)
        }
    }

    init {
        background = RoundRectDrawable(Color.WHITE, getDp(6f))
        addView(arrow)
        addView(des)
        addView(buy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored for the card's own size, which is always the getDp-scaled
        // 696 by 104.
        setMeasuredDimension(getDp(696), getDp(104))

        // The params are set before measureChildren so the description is measured at an exact 548
        // width and wraps within it; buy keeps the default wrap-content params from addView.
        des.setLayoutParams(getDp(548), ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(getDp(10), getDp(18))

        // measureChildren skips only GONE children, so the INVISIBLE label still gets a size for
        // onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centres the description vertically, e.g. a card 104 high with a 60-high child gives top
        // 22.
        val topDes = (measuredHeight - des.measuredHeight) / 2
        val bottomDes = des.measuredHeight + topDes
        val leftDes = getDp(30)
        val rightDes = des.measuredWidth + leftDes
        des.layout(leftDes, topDes, rightDes, bottomDes)

        val topArrow = (measuredHeight - arrow.measuredHeight) / 2
        val bottomArrow = arrow.measuredHeight + topArrow
        val rightArrow = measuredWidth - getDp(30)
        val leftArrow = rightArrow - arrow.measuredWidth
        arrow.layout(leftArrow, topArrow, rightArrow, bottomArrow)

        val topBuy = (measuredHeight - buy.measuredHeight) / 2
        val bottomBuy = buy.measuredHeight + topBuy
        // The label is placed relative to arrow.left, so the arrow must be laid out first in this
        // method.
        val rightBuy = arrow.left - getDp(10)
        val leftBuy = rightBuy - buy.measuredWidth
        buy.layout(leftBuy, topBuy, rightBuy, bottomBuy)
    }
}
