/*
 * Lays out a title label above one centered image, in a box whose height is fixed at getDp(508)
 * and whose width comes from the parent spec. onMeasure gives the image a width of getDp(660) and
 * measures both children. onLayout pins the title near the top-left corner and places the image
 * below it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemDataShowView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32F))
            setTextColor(Color.BLACK)
            text = "数据展示"
        }
    }

    val picture by lazy {
        MyImageView(context).apply {
            setImageResource(
                R.drawable.ic_pay_data_show
            )
        }
    }

    init {
        addView(title)
        addView(picture)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(508)
        )
        // The height stays WRAP_CONTENT, so the image takes whatever height it measures to at that
        // width.
        picture.setLayoutParams(getDp(660), LayoutParams.WRAP_CONTENT)
        measureChildren(
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int, b: Int
    ) {
        title.let {
            val top = getDp(24)
            val bottom = top + it.measuredHeight
            val left = getDp(30)
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        picture.let {
            // Reads title.bottom, so the title must be laid out earlier in this pass. The gap
            // between them is getDp(28).
            val top = title.bottom + getDp(28)
            val bottom = top + it.measuredHeight
            // If the image's measured width exceeds the view's width, left becomes negative and
            // the image overhangs both sides equally.
            val left =
                (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
