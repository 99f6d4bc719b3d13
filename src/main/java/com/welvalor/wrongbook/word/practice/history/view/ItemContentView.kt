/*
 * Draws one fixed-size row on a rounded background: a bold two-line description on the left, an
 * arrow image at the right edge, and a purchase label just left of the arrow. onMeasure sets the
 * size without using the parent's specs. onLayout centres each child vertically and places the
 * arrow before the label, because the label's position depends on it.
 */
package com.welvalor.wrongbook.word.practice.history.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.word.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {
    /**
     * All three lazy children are created in init by addView, so the holder's later reads return
     * the same instances.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp)
            setTextColor(0xff333333.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setFontBold()
        }
    }
    val buy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp)
            setTextColor(0xff296cd6.toInt())
            text ="已购"
            visibility = INVISIBLE
        }
    }
    val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_word_arrow)
        }
    }

    init {
        background = RoundRectDrawable(0xffffffff.toInt(), 6f.getDp)
        addView(arrow)
        addView(des)
        addView(buy)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row size ignores the parent's specs; des gets a fixed width, so long text wraps to
        // two lines and then ellipsizes.
        setMeasuredDimension(696.getDp, 104.getDp)
        des.setLayoutParams(548.getDp, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(10.getDp, 18.getDp)
        // The child params must be set first, because measureChildren measures each child against
        // them and the parent specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Vertical centring: with measuredHeight 208 and a des height of 60, top is 74 and bottom
        // is 134.
        var top = (measuredHeight - des.measuredHeight)/2
        var bottom = top + des.measuredHeight
        var right = (30.getDp+des.measuredWidth)
        des.layout(30.getDp, top, right, bottom)

        top = (measuredHeight - arrow.measuredHeight)/2
        bottom = top + arrow.measuredHeight
        right = (measuredWidth-30.getDp)
        val left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)

        top = (measuredHeight - buy.measuredHeight)/2
        bottom = top + buy.measuredHeight
        // This reads arrow.left, so the arrow must be laid out first; the label ends 10.getDp
        // before the arrow.
        right = (arrow.left - 10.getDp)
        val lef = right - buy.measuredWidth
        buy.layout(lef, top, right, bottom)
    }
}
