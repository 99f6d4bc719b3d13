/*
 * Stacks a ForegroundView over a BackgroundView on a white background. This group takes its own
 * size from the incoming specs and measures both children with those same specs. It then lays both
 * out at the origin with the background's measured size, so the foreground's own measured size
 * never sets its bounds.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup

class MyDoodleView(context: Context, attrs: AttributeSet? = null): ViewGroup(context, attrs) {

    val backgroundView by lazy {
        BackgroundView(context)
    }

    val foregroundView by lazy {
        ForegroundView(context)
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(backgroundView)
        // Added after the background, so it draws on top.
        addView(foregroundView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0 + backgroundView.measuredWidth
        var bottom = 0 + backgroundView.measuredHeight
        backgroundView.layout(left, top, right, bottom)

        foregroundView.layout(left, top, right, bottom)
    }
}
