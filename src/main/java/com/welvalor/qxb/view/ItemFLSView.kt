/*
 * Builds a banner row whose background image sets the whole row's size, with a bold title on the
 * left and a bold button-style text on the right that carries an icon on each side. onMeasure
 * fixes the image width, measures all three children against the parent specs and then copies the
 * image's measured size to the row. For that reason the image must be measured before
 * setMeasuredDimension. onLayout places the image at the origin at its measured size and centers
 * the two texts vertically over it, one inset from the left edge and one from the right.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemFLSView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_mine_flsbj)
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(-0x1000000)
            paint.isFakeBoldText = true
            text = "福利社"
        }
    }

    val button: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(21f))
            setTextColor(-0x4d4d4e)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER_VERTICAL
            text = "免费领7天会员"

            // If getDrawable returns null, its apply block is skipped and that side of the text
            // shows no icon.
            var vip: Drawable? = ResourcesCompat.getDrawable(resources,R.drawable.ic_main_mine_fls_vip,null)
            vip?.apply {
                compoundDrawablePadding = getDp(34)
                // setCompoundDrawables draws each drawable with its own bounds, so the sizes set
                // here are the drawn sizes.
                setBounds(0,getDp(0),getDp(16),getDp(14))
            }

            var arrow: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.ic_main_mine_arrow,null)
            arrow?.apply {
                // Inside apply, this name resolves to the TextView, which keeps one padding for
                // all its compound drawables. When both drawables load, this value replaces the 34
                // set above.
                compoundDrawablePadding = getDp(20)
                setBounds(0,getDp(0),getDp(12),getDp(18))
            }

            setCompoundDrawables(
                vip,
                null,
                arrow,
                null
            )
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon.setLayoutParams(getDp(660), LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // This is read after measureChildren, since the image's measured size exists only once it
        // has been measured. The row then matches the image exactly.
        setMeasuredDimension(icon.measuredWidth, icon.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int

        top = 0
        left = 0
        bottom = top + icon.measuredHeight
        right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = getDp(34)
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        top = (measuredHeight - button.measuredHeight) / 2
        bottom = top + button.measuredHeight
        // The right edge is inset 38 from the row's right. The button's WRAP_CONTENT width
        // includes both icons and the drawable padding.
        right = measuredWidth - getDp(38)
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)
    }

}
