/*
 * Draws a banner row whose background image sets the whole size, with a bold label on the left and
 * gray link text with icons on the right. onMeasure pins the image to 660.dp wide, measures every
 * child and takes the image's measured size as its own, ignoring the parent's specs. onLayout
 * places the image at the origin, then centers the label and the link vertically over it.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemFLSView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_mine_flsbj)
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            text = "福利社"
        }
    }

    val button by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 21f.dp)
            setTextColor(0xffb2b2b2.toInt())
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER_VERTICAL
            text = "免费领7天会员"
            // setCompoundDrawables draws each drawable at its own bounds, so the bounds are set
            // here; a null from getDrawable leaves that side empty.
            val vip = ResourcesCompat.getDrawable(resources, R.drawable.ic_main_mine_fls_vip, null)?.also {
                compoundDrawablePadding = 34.dp
                it.setBounds(0, 0.dp, 16.dp, 14.dp)
            }
            val arrow = ResourcesCompat.getDrawable(resources, R.drawable.icon_arrow_right_gray2, null)?.also {
                compoundDrawablePadding = 20.dp
                it.setBounds(0, 0.dp, 12.dp, 18.dp)
            }
            setCompoundDrawables(vip, null, arrow, null)
        }
    }

    /**
     * icon is added first, so it draws underneath des and button.
     */
    init {
        addView(icon)
        addView(des)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // A fixed width gives the image an EXACTLY spec whatever the parent offers; its
        // WRAP_CONTENT height is limited only when the parent's height spec is not UNSPECIFIED.
        icon.setLayoutParams(660.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val width = icon.measuredWidth
        val height = icon.measuredHeight

        setMeasuredDimension(width, height)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // 设置icon
        icon.apply {
            val bottom = measuredHeight + 0
            val left = 0
            val right = left + measuredWidth
            layout(left, 0, right, bottom)
        }

        // 设置des
        des.apply {
            val top = (this@ItemFLSView.measuredHeight - des.measuredHeight) / 2
            val bottom = top + des.measuredHeight
            val left = 34.dp
            val right = left + des.measuredWidth
            layout(left, top, right, bottom)
        }

        // 设置button
        button.apply {
            // The right edge sits 38.dp in from the card's right, so the link grows leftward; e.g.
            // a 660 px card, a 38 px inset and a 200 px button give left 422.
            val top = (this@ItemFLSView.measuredHeight - button.measuredHeight) / 2
            val bottom = top + button.measuredHeight
            val right = this@ItemFLSView.measuredWidth - 38.dp
            val left = right - button.measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
