/*
 * Full-size host that pins a single ContentView to its bottom-left corner at the content's own
 * measured size. The area above it stays empty, and the owner can use it as a tap-outside target.
 */
package com.welvalor.wrongbook.pay.vip.dialog.select

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.wrongbook.pay.vip.dialog.select.view.ContentView

class Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val content by lazy { ContentView(context) }

    init {
        addView(content)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children receive the container's own specs, so ContentView's layout params decide its
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.layout(
            0,
            measuredHeight - content.measuredHeight,
            0 + content.measuredWidth,
            measuredHeight
        )
    }
}
