/*
 * Overlays a small state image on the top-right corner of a full-width image and takes its own
 * size from the larger image. Both children get layout params in onMeasure before measureChildren
 * runs, and onLayout places the state image over ms without reserving any space for it.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemXXMSView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val ms: MyImageView by lazy {
        MyImageView(context).apply {
            if (isInEditMode) {
                setImageResource(R.drawable.selector_jdms)
            }
        }
    }

    val state: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button_blue_blue_light)
        }
    }

    init {
        addView(ms)
        addView(state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ms takes the incoming width spec's size as its width, whatever the spec's mode.
        ms.setLayoutParams(MeasureSpec.getSize(widthMeasureSpec), ViewGroup.LayoutParams.WRAP_CONTENT)
        state.setLayoutParams(getDp(36), ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This is copied after measureChildren, so the view's height is whatever height ms reports
        // for that width.
        setMeasuredDimension(ms.measuredWidth, ms.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + ms.measuredHeight
        var left = 0
        var right = left + ms.measuredWidth

        ms.layout(left, top, right, bottom)

        // The state image sits 8 down from the top and 2 in from the right edge, drawn over ms
        // because state was added after it.
        top = getDp(8)
        bottom = top + state.measuredHeight
        right = measuredWidth - getDp(2)
        left = right - state.measuredWidth

        state.layout(left, top, right, bottom)
    }
}
