/*
 * Builds a full-size scrolling panel: a NestedScrollView holds a vertical LinearLayoutCompat that
 * stacks dc above four ItemContentView21 rows. Every child is lazy, but init adds scroll, whose
 * initializer reads content, which in turn reads dc and xx1 to xx4, so all of them exist once
 * construction finishes. onMeasure sizes this view from the incoming specs and then sizes scroll
 * to match. onLayout then pins scroll to the top-left corner.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemFXCView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val dc by lazy {
        ItemDCView2(context)
    }

    val xx1 by lazy {
        ItemContentView21(context)
    }

    val xx2 by lazy {
        ItemContentView21(context)
    }

    val xx3 by lazy {
        ItemContentView21(context)
    }

    val xx4 by lazy {
        ItemContentView21(context)
    }

    /**
     * The rows are added without layout params, so each one gets the LinearLayoutCompat default.
     * The safe-cast blocks below then override that default, and they change nothing for a row
     * whose params are of some other type.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(dc)
            addView(xx1)
            addView(xx2)
            addView(xx3)
            addView(xx4)
            (xx1.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                marginStart = 48.dp
            }
            (xx2.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                marginStart = 48.dp
                topMargin = 22.dp
            }
            (xx3.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                marginStart = 48.dp
                topMargin = 22.dp
            }
            (xx4.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                marginStart = 48.dp
                topMargin = 22.dp
            }
        }
    }

    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = NestedScrollView.OVER_SCROLL_NEVER
            clipToPadding = false
            // The 38.dp bottom padding leaves empty space after the last row when scrolled to the
            // end. With clipToPadding off, content still draws through that padded strip while
            // scrolling.
            setPadding(0, 0, 0, 38.dp)
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    init {
        isClickable = true
        setBackgroundColor(0xfff0f0f0.toInt())
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The first pass measures scroll with its old params. The setLayoutParams extension is
        // then given this view's own measured size, and scroll is measured again so the second
        // result reflects it.
        scroll.setLayoutParams(measuredWidth, measuredHeight)
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // scroll is the only child, so it is placed at this view's origin with the size from its
        // last measure.
        val top = 0
        val bottom = 0 + scroll.measuredHeight
        val left = 0
        val right = 0 + scroll.measuredWidth
        scroll.layout(left, top, right, bottom)
    }

}
