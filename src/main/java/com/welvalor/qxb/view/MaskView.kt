/*
 * Covers its area with white and shows one hint in it: a text view with a fixed two-line message
 * and an optional icon above it. The hint is measured with this view's own specs and is placed by
 * hand in onLayout.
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
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp

class MaskView constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val hint by lazy {
        AppCompatTextView(context).apply {
            text = "当前材料需要购买后才可预览\n请点击【打印】或【下载】购买材料"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)

            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_word_practice_detail_mask,
                null
            )?.let {
                compoundDrawablePadding = 54.dp
                // setCompoundDrawables draws with the drawable's own bounds, so those bounds are
                // set first. If the drawable is missing, neither the icon nor the padding is
                // applied.
                it.setBounds(0, 0, 118.dp, 118.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The hint is measured against this view's specs, so its measured size is ready before
        // onLayout reads it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the hint horizontally, and vertically before lifting it by 200.dp. When the view
        // is shorter than the hint's height plus twice that offset, top becomes negative and the
        // hint starts above the view's edge.
        val top = (measuredHeight - hint.measuredHeight) / 2 - 200.dp
        val bottom = top + hint.measuredHeight
        val left = (measuredWidth - hint.measuredWidth) / 2
        val right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)
    }
}
