/*
 * Draws a fixed 254 by 50dp option row: a 46dp square image with 10dp padding on the left, and a
 * label in 28dp text 12dp to its right, both centered vertically. The parent's measure specs
 * affect only how the children are measured, never the row's own size.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PayTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val state by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_yes)
            setPadding(10.dp)
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    init {
        addView(state)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        state.setLayoutParams(46.dp, 46.dp)
        content.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(254.dp, 50.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With the fixed 50dp height, the 46dp image's top is at (50 - 46) / 2 = 2dp.
        var stateTop = (measuredHeight-state.measuredHeight)/2
        var stateBottom = stateTop + state.measuredHeight
        var stateRight = state.measuredWidth + 0
        var contentTop = (measuredHeight-content.measuredHeight)/2
        var contentBottom = contentTop + content.measuredHeight
        // The label starts 58dp from the left, so text wider than the remaining 196dp reaches past
        // the row's right edge.
        var contentRight = stateRight + 12.dp + content.measuredWidth

        state.layout(0, stateTop, stateRight, stateBottom)
        content.layout(stateRight + 12.dp, contentTop, contentRight, contentBottom)
    }
}
