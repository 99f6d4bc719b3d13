/*
 * Stacks a content frame above a bottom footer and floats an initially invisible hint just above
 * the footer. All children are measured first so that the footer height can size the content.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welvalor.qxb.R
import com.welvalor.qxb.view.CameraHintView
import com.welvalor.qxb.view.FooterView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class MainActivityContainer constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val content: FrameLayout by lazy { FrameLayout(context).apply { this.id = R.id.content } }
    val footer: FooterView by lazy { FooterView(context) }
    /**
     * The hint starts fully transparent, so it is laid out but shows nothing until its alpha is
     * raised.
     */
    val hint:CameraHintView by lazy { CameraHintView(context).apply { alpha = 0f } }

    init {
        addView(content)
        addView(footer)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The content extends 18dp below the footer's top, so the two overlap. With height 800,
        // footer 60 and 1x density, the content is 758 tall while the footer starts at 740.
        content.setLayoutParams(measuredWidth,measuredHeight-footer.measuredHeight+18.dp).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.run {
            layout(0,0,measuredWidth,measuredHeight)
        }
        footer.run {
            layout(0,this@MainActivityContainer.measuredHeight-measuredHeight,measuredWidth,this@MainActivityContainer.measuredHeight)
        }
        hint.run {
            // The hint is centered horizontally with its bottom 8dp above the footer's top, e.g.
            // at 800-60-8 = 732.
            layout((this@MainActivityContainer.measuredWidth-measuredWidth)/2,this@MainActivityContainer.measuredHeight-footer.measuredHeight-8.dp-measuredHeight,(this@MainActivityContainer.measuredWidth-measuredWidth)/2+measuredWidth,this@MainActivityContainer.measuredHeight-footer.measuredHeight-8.dp)
        }
    }
}
