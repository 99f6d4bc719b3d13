/*
 * Stacks three children: a content frame at the top, a footer pinned to the bottom and a hint
 * centred just above the footer. onMeasure measures all children, then measures content again at a
 * fixed height that runs past the footer's top edge, so the two overlap. onLayout reads those
 * measured sizes to place each child, so measurement must have run first.
 */
package com.welvalor.wrongbook.main

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welvalor.wrongbook.main.view.CameraHintView
import com.welvalor.wrongbook.main.view.FooterView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ViewGroup(context, attrs) {

    val content by lazy {
        FrameLayout(context).apply { id = R.id.content }
    }

    val footer by lazy { FooterView(context) }

    val hint by lazy {
        // Hint starts fully transparent, so it takes up layout space but is not seen until its
        // alpha is raised.
        CameraHintView(context).apply { alpha = 0f }
    }

    init {
        addView(content)
        addView(footer)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Content reaches 18dp under the top edge of the footer
        val h = measuredHeight - footer.measuredHeight + 18.dp
        content.setLayoutParams(width = measuredWidth, height = h)
        // This second measure is needed because measureChildren used the old params; e.g.
        // container 1000px, footer 200px, density 2 gives content 1000 - 200 + 36 = 836px.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0 + content.measuredWidth
        var bottom = 0 + content.measuredHeight
        content.layout(left, top, right, bottom)

        top = measuredHeight - footer.measuredHeight
        bottom = measuredHeight
        right = 0 + footer.measuredWidth
        footer.layout(left, top, right, bottom)

        // Hint's bottom sits 8dp above the footer's top, reusing top from the footer step.
        bottom = top - 8.dp
        top = bottom - hint.measuredHeight
        left = (measuredWidth - hint.measuredWidth) / 2
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)
    }
}
