/*
 * A single-row variant of the header that shows only the title on the left and the print button on
 * the right, in a fixed 664 by 60 box. The button is hidden when review mode is on at construction
 * time. The layout centres both children vertically.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.getReviewMode
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSubjectTitleView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
            text = "错题本"
        }
    }

    val button by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_print)
            // Review mode is read only once, when the button is created during construction.
            if (getReviewMode()) {
                visibility = GONE
            }
        }
    }

    init {
        addView(title)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        button.setLayoutParams(getDp(158), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is fixed at 60 whatever the specs say, so a taller title would extend past
        // the view's bounds.
        setMeasuredDimension(getDp(664), getDp(60))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // title
        var top = (measuredHeight - title.measuredHeight) / 2
        var bottom = top + title.measuredHeight
        var prev = getDp(10)
        var next = prev + title.measuredWidth
        title.layout(prev, top, next, bottom)

        // button
        top = title.top + (title.measuredHeight - button.measuredHeight) / 2
        bottom = top + button.measuredHeight
        // The right inset here is 10, the same as the title's left inset.
        next = measuredWidth - getDp(10)
        prev = next - button.measuredWidth
        button.layout(prev, top, next, bottom)
    }
}
