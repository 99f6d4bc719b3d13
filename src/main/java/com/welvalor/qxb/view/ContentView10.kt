/*
 * Stacks four panels at the same origin and shows one at a time: only cjwt starts visible, and the
 * others are INVISIBLE, so they are still measured and laid out but do not draw.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evrorel.display.extension.dp

class ContentView10 constructor(context: Context, attrs: android.util.AttributeSet? = null) : ViewGroup(context, attrs) {
    val cjwt by lazy { CJWTView(context).apply { visibility = View.VISIBLE } }
    val lxdywt by lazy { LXDYWTView(context).apply { visibility = View.INVISIBLE } }
    val gnjs by lazy { GNJSView(context).apply { visibility = View.INVISIBLE } }
    val gmwt by lazy { GMWTView(context).apply { visibility = View.INVISIBLE } }

    init {
        addView(cjwt)
        addView(lxdywt)
        addView(gnjs)
        addView(gmwt)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is fixed at 1634.dp whatever the spec or children ask for; width follows the
        // parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 1634.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Panels overlap exactly, and each keeps its own measured size, so a shorter panel leaves
        // the rest of the fixed height empty.
        cjwt.apply { layout(0, 0, 0 + measuredWidth, 0 + measuredHeight) }
        lxdywt.apply { layout(0, 0, 0 + measuredWidth, 0 + measuredHeight) }
        gnjs.apply { layout(0, 0, 0 + measuredWidth, 0 + measuredHeight) }
        gmwt.apply { layout(0, 0, 0 + measuredWidth, 0 + measuredHeight) }
    }
}
