/*
 * Fills its area with a light grey background and hosts a vertical column: an ItemSKMSDCView card
 * on top, followed by three ItemContentView21 rows whose name texts are set here. The column sits
 * inside a NestedScrollView that is measured to exactly this view's size, so the column scrolls
 * when it is taller than the view. Adding scroll in init creates scroll, content and all four
 * children in turn.
 */
package com.welvalor.memorizewords.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ItemSKMSView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val dc by lazy {
        ItemSKMSDCView(context)
    }
    /**
     * Each row's label text is assigned once, at creation.
     */
    val xx1 by lazy {
        ItemContentView21(context).apply {
            name.text = "认识"
        }
    }
    val xx2 by lazy {
        ItemContentView21(context).apply {
            name.text = "模糊"
        }
    }
    val xx3 by lazy {
        ItemContentView21(context).apply {
            name.text = "不认识"
        }
    }
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(dc)
            addView(xx1)
            addView(xx2)
            addView(xx3)
            // After addView, the column has already attached its own params, so they are changed
            // in place: full width with a 48dp start margin, plus a 22dp top margin on the second
            // and third rows. The type check skips the change if params of another type were
            // attached.
            xx1.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 48.dp
                }
            }
            xx2.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 48.dp
                    it.topMargin = 22.dp
                }
            }
            xx3.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 48.dp
                    it.topMargin = 22.dp
                }
            }
        }
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            // Edge overscroll effects are turned off. With clipToPadding off, the 38dp bottom
            // padding adds scrollable space after the last row instead of clipping the content.
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(
                0, 0, 0, 38.dp
            )
            addView(
                content
            )
            content.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.width = FrameLayout.LayoutParams.MATCH_PARENT
                    it.height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    init {
        // A clickable view consumes the touches that reach it, so they do not fall through to
        // views behind it.
        isClickable = true
        setBackgroundColor(0xFFF0F0F0.toInt())
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this view's own size from the specs, and the scroll sizing below
        // reads that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll view gets params equal to that measured size and is measured again, so it
        // receives exact specs and fills this view.
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight
        ).let {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The scroll view is placed at this view's origin at its measured size.
        scroll.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
