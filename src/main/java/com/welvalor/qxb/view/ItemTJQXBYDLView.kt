/*
 * Builds a card sized by its background image, with a date text, a text with a trailing arrow, a
 * second text and an image button drawn over it. As in the other item views, init adds every
 * lazily created child in drawing order. onMeasure sets the image and button widths, measures the
 * children and takes the image's size. onLayout places children at fixed offsets, except that
 * tvDate is aligned to xf's row and the button is placed relative to the image. Because of that,
 * xf and the image must be laid out before tvDate and the button.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemTJQXBYDLView constructor(context: Context, attrs: AttributeSet? = null): ViewGroup(context, attrs)
{
    val icon by lazy {
        MyImageView(context).also {
            it.setImageResource(R.drawable.ic_main_mine_tjqxbbjydl)
        }
    }

    val tvDate by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19F.dp)
            it.setTextColor(Color.parseColor("#c59958"))
        }
    }

    val xf by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21F.dp)
            it.setTextColor(Color.parseColor("#b2b2b2"))
            // The 10.dp padding on every side counts toward xf's measured size, so the layout
            // offsets below apply to the padded box.
            it.setPadding(10.dp)
            it.gravity = Gravity.CENTER_VERTICAL
            it.text = "续费"

            // getDrawable can return null; in that case xf shows only its text, with no arrow and
            // no drawable padding.
            val drawable = ResourcesCompat.getDrawable(it.resources,R.drawable.ic_main_mine_arrow, null)
            if (drawable != null)
            {
                it.compoundDrawablePadding = 10.dp
                // setCompoundDrawables uses the drawable's current bounds as they are, so bounds
                // are set here, giving a 12.dp by 18.dp box.
                drawable.setBounds(0, 0.dp, 12.dp, 18.dp)
                it.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    val kj by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21F.dp)
            it.setTextColor(Color.parseColor("#87888a"))
            it.text = ""
        }
    }

    val button by lazy {
        MyImageView(context).also {
            it.setImageResource(R.drawable.ic_main_mine_tjghyydl)
        }
    }

    init {
        addView(icon)
        addView(tvDate)
        addView(xf)
        addView(kj)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run before measureChildren, which reads these params.
        icon.setLayoutParams(660.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The width is exact and the height is WRAP_CONTENT, so the button's height depends on its
        // image.
        button.setLayoutParams(228.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(icon.measuredWidth, icon.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.let {
            val i = 0
            val top = i
            val bottom = top + it.measuredHeight
            val left = i
            val right = left + it.measuredWidth
            it.layout(left,top, right,bottom)
        }

        xf.let {
            // xf is pinned 14.dp from the top and 10.dp in from the right edge, including its own
            // padding.
            val top = 14.dp
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 10.dp
            val left = right - it.measuredWidth
            it.layout(left,top,right,bottom)
        }

        tvDate.let {
            // This centres tvDate on xf's row: with xf.top 14, xf 50 tall and tvDate 30 tall, top
            // is 14 + (50 - 30) / 2 = 24. It reads xf.top, so xf must be laid out first.
            val top = xf.top + (xf.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 178.dp
            val right = left + it.measuredWidth
            it.layout(left,top,right,bottom)
        }

        kj.let {
            val top = 168.dp
            val bottom = top + it.measuredHeight
            val left = 138.dp
            val right = left + it.measuredWidth
            it.layout(left,top,right,bottom)
        }

        button.let {
            // The icon sits at 0,0, so this places the button 108.dp from the top and its right
            // edge 22.dp in from the icon's right edge.
            val top = icon.top + 108.dp
            val bottom = top + it.measuredHeight
            val right = icon.right - 22.dp
            val left = right - it.measuredWidth
            it.layout(left,top,right,bottom)
        }
    }

}
