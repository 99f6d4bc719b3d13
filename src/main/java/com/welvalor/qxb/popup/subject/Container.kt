/*
 * Builds a white view with two children: a flowing grid of subjects and an arrow button. The
 * subject list is fixed at 650dp wide, and its rows wrap as they need to. The view's height is the
 * subject list's height plus 20dp. The arrow is pinned near the top-right corner.
 */
package com.welvalor.qxb.popup.subject

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Lazy, but init touches both children at once, so they exist from construction. The 20dp left
     * padding is inside the list, because clipToPadding is off.
     */
    val subject: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = FlexboxLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(20.dp, 0, 0, 0)
        }
    }
    val subjectMore: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_arrow_gray_down_up)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            // The arrow starts in the selected state, which picks the selected image of the
            // selector drawable.
            isSelected = true
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(subject)
        addView(subjectMore)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both children's sizes are set again on every measure pass, before measureChildren reads
        // them.
        subjectMore.setLayoutParams(38.dp, 34.dp)
        // 650dp wide; height follows the wrapped rows.
        subject.setLayoutParams(650.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The width follows the parent's spec. For example, a list measured at 100dp tall gives a
        // view 120dp tall.
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            subject.measuredHeight + 20.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var ll = 0
        var tt = 0
        var rr = ll + subject.measuredWidth
        var bb = tt + subject.measuredHeight
        subject.layout(ll, tt, rr, bb)
        // Arrow centred vertically in an 80dp band, 26dp from the right edge
        tt = (80.dp - subjectMore.measuredHeight) / 2
        bb = tt + subjectMore.measuredHeight
        rr = measuredWidth - 26.dp
        // The arrow is 38dp wide, so its left edge is 64dp in from the right.
        ll = rr - subjectMore.measuredWidth
        subjectMore.layout(ll, tt, rr, bb)
    }
}
