/*
 * Draws a white rounded card of fixed size with a two-line bold label at the left, an arrow at the
 * right edge and a buy label beside the arrow. Measuring sets the card and two children to fixed
 * sizes, and layout centers all three vertically, laying out the arrow first since the buy label
 * is placed relative to arrow.left.
 */
package com.welvalor.qxb.view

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setFontBold
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView43 constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF333333.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setFontBold()
        }
    }

    val buy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "已购"
            // INVISIBLE keeps the label in measurement and layout, unlike GONE, so showing it
            // later reveals text already positioned next to the arrow.
            visibility = View.INVISIBLE
        }
    }

    val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.arrow_right_black)
        }
    }

    init {
        setBackground(RoundRectDrawable(Color.WHITE, 6f.dp))
        addView(arrow)
        addView(des)
        addView(buy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's width and height specs are not consulted; the card is always 696.dp wide
        // and 104.dp tall.
        setMeasuredDimension(
            696.dp,
            104.dp
        )
        // des needs a fixed width so that maxLines and end ellipsizing take effect at 548.dp; its
        // height follows the wrapped text.
        des.setLayoutParams(548.dp, LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(10.dp, 18.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var desTop = (measuredHeight - des.measuredHeight) / 2
        var desBottom = desTop + des.measuredHeight
        var desLeft = 30.dp
        var desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)
        var arrowTop = (measuredHeight - arrow.measuredHeight) / 2
        var arrowBottom = arrowTop + arrow.measuredHeight
        var arrowRight = measuredWidth - 30.dp
        var arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)
        var buyTop = (measuredHeight - buy.measuredHeight) / 2
        var buyBottom = buyTop + buy.measuredHeight
        // Depends on the arrow's bounds set just above; for example, an arrow.left of 600 gives
        // buyRight = 600 - 10.dp, and buyLeft subtracts the label's measured width from that.
        var buyRight = arrow.left - 10.dp
        var buyLeft = buyRight - buy.measuredWidth
        buy.layout(buyLeft, buyTop, buyRight, buyBottom)
    }
}
