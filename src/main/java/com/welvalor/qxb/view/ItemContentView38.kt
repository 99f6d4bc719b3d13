/*
 * Shows a fixed-size white card with a bold two-line description on the left, a right arrow near
 * the right edge, and a short label just left of the arrow. onMeasure fixes the card and child
 * sizes first. onLayout then centres each child vertically and places the label relative to where
 * the arrow ended up.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setFontBold
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView38(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff333333.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setFontBold()
        }
    }
    /**
     * The label starts INVISIBLE rather than GONE, so it is still measured and laid out, and
     * showing it only needs a visibility change.
     */
    val buy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff296cd6.toInt())
            text = "已购"
            visibility = INVISIBLE
        }
    }
    val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.arrow_right_black)
        }
    }

    init {
        background = RoundRectDrawable(Color.WHITE, 6f.dp)
        addView(arrow)
        addView(des)
        addView(buy)
    }

    /**
     * The card is always 696dp by 104dp and ignores both specs. The label gets no explicit size
     * here and keeps the wrap-content params that addView gave it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(696.dp, 104.dp)
        des.setLayoutParams(548.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(10.dp, 18.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - des.measuredHeight) / 2
        val left = 30.dp
        des.layout(
            left,
            top,
            left + des.measuredWidth,
            top + des.measuredHeight
        )
        top = (measuredHeight - arrow.measuredHeight) / 2
        arrow.layout(
            measuredWidth - 30.dp - arrow.measuredWidth,
            top,
            measuredWidth - 30.dp,
            top + arrow.measuredHeight
        )
        // This step must come after arrow.layout because it reads arrow.left. With a 10dp arrow in
        // a 696dp card the arrow starts at 656dp, so the label's right edge lands at 646dp.
        top = (measuredHeight - buy.measuredHeight) / 2
        buy.layout(
            arrow.left - 10.dp - buy.measuredWidth,
            top,
            arrow.left - 10.dp,
            top + buy.measuredHeight
        )
    }
}
