/*
 * Stacks a white scrolling column above a FunctionView4 strip, with the label as the column's
 * first row. onMeasure sizes the scroll view to the capped height minus the strip's measured
 * height, so the strip has to be measured before the scroll is resized. onLayout puts the scroll
 * at the top-left and the strip directly below it.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.view.FunctionView4
import com.welvalor.qxb.view.LabelView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class LabelDialogContainer(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(
    context,
    attrs,
) {
    val label by lazy {
        LabelView(context)
    }

    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(label)
            (label.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                bottomMargin = getDp(580)
            }
        }
    }

    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    val function by lazy {
        FunctionView4(context)
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(scroll)
        addView(function)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        var height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Cap the dialog height at 1000dp
        if (height > getDp(1000)) {
            height = getDp(1000)
        }
        setMeasuredDimension(width, height)
        // Every child is first measured with the parent's specs so that function.measuredHeight is
        // known. The scroll is then set to 720dp wide and the leftover height, and measured again
        // with that size. For example, a 1000px-tall container with a 120px strip leaves 880px for
        // the scroll.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        scroll.setLayoutParams(
            getDp(720),
            measuredHeight - function.measuredHeight,
        )
        measureChild(
            scroll,
            widthMeasureSpec,
            heightMeasureSpec,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var offsetY = 0
        val offsetX = 0
        scroll.run {
            layout(offsetX, offsetY, offsetX + measuredWidth, offsetY + measuredHeight)
            offsetY += measuredHeight
        }
        function.run {
            layout(offsetX, offsetY, offsetX + measuredWidth, offsetY + measuredHeight)
        }
    }
}
