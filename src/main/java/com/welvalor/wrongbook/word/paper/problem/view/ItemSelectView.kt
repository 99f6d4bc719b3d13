/*
 * A fixed 174×44dp selector that shows a single-line name followed by an arrow image, centred as a
 * group. onMeasure measures both children, then measures the name again with a 130dp cap when it
 * is wider than that. onLayout centres the name, an 8dp gap and the arrow horizontally, and
 * centres each child vertically on its own.
 */
package com.welvalor.wrongbook.word.paper.problem.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSelectView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val arrow by lazy {
        View(context).apply {
            // The arrow is drawn as a background resource, so it stretches to the 18×10dp set in
            // onMeasure.
            setBackgroundResource(R.mipmap.ic_core_arrow_expansion)
        }
    }

    init {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is fixed regardless of the parent's measure specs.
        setMeasuredDimension(getDp(174), getDp(44))
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(getDp(18), getDp(10))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // cap the name width so the arrow still fits
        if (name.measuredWidth > getDp(130)) {
            name.setLayoutParams(getDp(130), ViewGroup.LayoutParams.WRAP_CONTENT)
            measureChild(name, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val nameTop = (measuredHeight - name.measuredHeight) / 2
        val nameBottom = nameTop + name.measuredHeight
        // For example, a 60dp name gives (174 − 60 − 18 − 8) / 2 = 44dp, and the arrow follows 8dp
        // after the name's right edge.
        val nameLeft = (measuredWidth - name.measuredWidth - arrow.measuredWidth - getDp(8)) / 2
        val nameRight = nameLeft + name.measuredWidth
        name.layout(
            nameLeft, nameTop, nameRight, nameBottom
        )

        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2
        val arrowBottom = arrowTop + arrow.measuredHeight
        val arrowLeft = nameRight + getDp(8)
        val arrowRight = arrowLeft + arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)
    }
}
