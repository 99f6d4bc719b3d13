/*
 * Draws a fixed-height banner row: a close icon and a bold title on the left, and an image button
 * on the right, over a solid background. The lazy children are created and added in init.
 * onMeasure gives close and button their sizes and fixes the row height. onLayout then centres
 * each child vertically, chains the title off the close icon's right edge and pins the button to
 * the right side.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSJCTView(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            getDp(10).apply {
                setPadding(this, this, this, this)
            }
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFF333333.toInt())
            paint.isFakeBoldText = true
            text = "本试卷还没有收集错题"
        }
    }

    val button by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_sjct)
            getDp(10).apply {
                setPadding(this, this, this, this)
            }

        }
    }

    init {
        setBackgroundColor(0xFFE8EFFF.toInt())
        addView(close)
        addView(title)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        button.setLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, getDp(68)
        )
        close.setLayoutParams(
            getDp(48), getDp(48)
        )
        // title has no explicit params, so it measures with ViewGroup's default WRAP_CONTENT pair.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent spec and falls back to suggestedMinimumWidth only when the spec
        // is UNSPECIFIED; height is always getDp(88), whatever heightMeasureSpec asks.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(88)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child is centred vertically: with a row height of 88 and a close height of 48, the
        // top is (88 - 48) / 2 = 20.
        val tl = (measuredHeight - close.measuredHeight) / 2
        val br = tl + close.measuredHeight
        val ll = getDp(30)
        val rr = ll + close.measuredWidth
        close.layout(ll, tl, rr, br)

        val tl1 = (measuredHeight - title.measuredHeight) / 2
        val br1 = tl1 + title.measuredHeight
        val ll1 = rr + getDp(6)
        val rr1 = ll1 + title.measuredWidth
        title.layout(ll1, tl1, rr1, br1)

        val tl2 = (measuredHeight - button.measuredHeight) / 2
        val br2 = tl2 + button.measuredHeight
        val rr2 = measuredWidth - getDp(10)
        val ll2 = rr2 - button.measuredWidth
        button.layout(ll2, tl2, rr2, br2)
    }
}
