/*
 * Hosts one ImageView, gives it this view's own height, and lays it out at the top, centered
 * horizontally.
 */
package com.welvalor.wrongbook.main.guide.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.evrorel.extension.setLayoutParams

class ItemContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val content by lazy { ImageView(context) }

    init {
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This must follow super.onMeasure, because the child is given this view's measured
        // height. The ImageView then derives its width from that height.
        content.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The child is pinned to the top. A child wider than this view gets a negative left: width
        // 1200 inside 1080 gives left -60, so it overhangs both edges equally.
        val top = 0
        fun layoutChild(child: View) {
            child.run {
                // Center the child horizontally inside this view
                val left = (this@ItemContentView.measuredWidth - measuredWidth) / 2
                val right = left + measuredWidth
                val bottom = top + measuredHeight
                layout(left, top, right, bottom)
            }
        }
        layoutChild(content)
    }
}
