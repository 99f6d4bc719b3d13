/*
 * Draws a bar with a label and, right after it, a bold value text with an arrow on its right. Both
 * texts are created lazily and attached in init. onMeasure measures them with the parent's specs
 * and fixes the bar height. onLayout places the label first and then takes the value's position
 * from the label's placed bounds, so the label must be laid out first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp

class GradeView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff666666.toInt())
            text = "当前年级:"
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            paint.isFakeBoldText = true
            //arrow
            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_triangle_expansion_gray, null)?.run {
                compoundDrawablePadding = 10.dp
                setBounds(0, 0, 18.dp, 18.dp)
                setCompoundDrawables(null, null, this, null)
            }
        }
    }

    init {
        setBackgroundColor(0xffe9e9e9.toInt())
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 76.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - title.measuredHeight) / 2 + 6.dp
        var bottom = top + title.measuredHeight
        var left = 34.dp
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centers the value on the label's vertical midline; when the value is the taller of the
        // two, the offset is negative and it starts above the label's top.
        top = title.top + (title.measuredHeight - content.measuredHeight) / 2
        bottom = top + content.measuredHeight
        left = right
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
