/*
 * Arranges a bordered, rounded list panel above a pair of pill-shaped buttons inside a white
 * container. The three lazy children are forced into existence by init, which adds them in a fixed
 * order. onMeasure gives each child a fixed dp size and switches to one wide button when last is
 * not visible. onLayout then places the children from those measured sizes, so it relies on
 * measure having run with the same visibility state.
 */
package com.welvalor.wrongbook.recommend.title.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Although lazy, this is read in init, so it is built during construction; a zero change
     * duration makes item changes redraw at once instead of animating.
     */
    val border: BorderRecyclerView by lazy {
        BorderRecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.BLACK
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 10f.dp
            itemAnimator?.changeDuration = 0
        }
    }

    val last: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "上一题"
        }
    }

    /**
     * Same accent color as last, but used as the fill with white text, so next is the filled
     * counterpart of the outlined last button.
     */
    val next: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "下一题"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(border)
        addView(last)
        addView(next)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this container's own size from the incoming specs before the children are sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        border.setLayoutParams(664.dp, 800.dp)
        // Any state other than VISIBLE, whether INVISIBLE or GONE, takes the single-button branch,
        // where next is widened to cover both slots.
        if (last.visibility == VISIBLE) {
            last.setLayoutParams(276.dp, 88.dp)
            next.setLayoutParams(276.dp, 88.dp)
        } else {
            next.setLayoutParams(628.dp, 88.dp)
        }
        // measureChildren skips GONE children, so a gone last keeps whatever measured size it had
        // before.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val borderTop = 50.dp
        val borderBottom = borderTop + border.measuredHeight
        // Centers the panel horizontally, for example (720dp − 664dp) / 2 = 28dp on each side; the
        // top is a fixed 50dp.
        val borderLeft = (measuredWidth - border.measuredWidth) / 2
        val borderRight = borderLeft + border.measuredWidth
        border.layout(borderLeft, borderTop, borderRight, borderBottom)

        if (last.visibility == VISIBLE) {
            // Both buttons share a bottom edge 150dp above the container's bottom, with 46dp side
            // margins.
            val lastBottom = measuredHeight - 150.dp
            val lastTop = lastBottom - last.measuredHeight
            val lastLeft = 46.dp
            val lastRight = lastLeft + last.measuredWidth
            last.layout(lastLeft, lastTop, lastRight, lastBottom)

            val nextBottom = measuredHeight - 150.dp
            val nextTop = nextBottom - next.measuredHeight
            val nextRight = measuredWidth - 46.dp
            val nextLeft = nextRight - next.measuredWidth
            next.layout(nextLeft, nextTop, nextRight, nextBottom)
        } else {
            // The lone next starts at the same 46dp left edge; with a 720dp-wide container its
            // 628dp width ends exactly 46dp from the right.
            val nextBottom = measuredHeight - 150.dp
            val nextTop = nextBottom - next.measuredHeight
            val nextLeft = 46.dp
            val nextRight = nextLeft + next.measuredWidth
            next.layout(nextLeft, nextTop, nextRight, nextBottom)
        }
    }

}
