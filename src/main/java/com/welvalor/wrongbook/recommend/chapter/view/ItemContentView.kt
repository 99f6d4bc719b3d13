/*
 * Draws one fixed-height row of a chapter list as a hand-laid-out ViewGroup: a leading marker, an
 * optional folder image, a text label and a right-aligned selection box. The caller picks the row
 * style by making icon or icon2 visible. onLayout reads those visibilities to decide what sits
 * left of des, and falls back to point when neither is visible. onMeasure fixes child sizes before
 * measuring, and onLayout centres every child vertically.
 */
package com.welvalor.wrongbook.recommend.chapter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {
    /**
     * icon, icon2, folder and point all start INVISIBLE, so they are still measured but show
     * nothing until the caller changes their visibility.
     */
    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_expansion_selector)
            visibility = View.INVISIBLE
        }
    }

    val icon2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_triangle_selector)
            visibility = View.INVISIBLE
        }
    }

    val folder by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_folder)
            visibility = View.INVISIBLE
        }
    }

    val point by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            visibility = View.INVISIBLE
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
        }
    }

    val selected by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_selector)
            // Equal padding inside the 66-unit box set in onMeasure leaves 26 units for the
            // drawable.
            getDp(20).let { setPadding(it, it, it, it) }
        }
    }


    init {
        addView(icon)
        addView(icon2)
        addView(folder)
        addView(point)
        addView(des)
        addView(selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(70)
        )
        // Layout params are reassigned on every measure pass; des gets none here and keeps the
        // wrap-content defaults from addView, so it sizes to its text.
        icon.setLayoutParams(getDp(32), getDp(32))
        icon2.setLayoutParams(getDp(32), getDp(32))
        folder.setLayoutParams(getDp(34), getDp(28))
        point.setLayoutParams(getDp(16), getDp(16))

        selected.setLayoutParams(getDp(66), getDp(66))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // icon and icon2 share one slot 40 units from the left; a 32-unit icon in a 70-unit row
        // gets top = (70 - 32) / 2 = 19.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = getDp(40)
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        icon2.layout(left, top, right, bottom)

        // icon wins over icon2; with icon visible, des starts at 40 + 32 + 12 = 84.
        if (icon.visibility == View.VISIBLE) {
            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + getDp(12)
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        } else if (icon2.visibility == View.VISIBLE) {
            top = (measuredHeight - folder.measuredHeight) / 2
            bottom = top + folder.measuredHeight
            left = right + getDp(20)
            right = left + folder.measuredWidth
            folder.layout(left, top, right, bottom)

            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + getDp(12)
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        } else {
            // With neither visible, point sits nearer the edge: it spans 24 to 40 and des starts
            // at 52. point's own visibility is not checked.
            top = (measuredHeight - point.measuredHeight) / 2
            bottom = top + point.measuredHeight
            left = getDp(24)
            right = left + point.measuredWidth
            point.layout(left, top, right, bottom)

            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + getDp(12)
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        }

        // The box is pinned 28 units from the right edge, whichever branch ran above.
        top = (measuredHeight - selected.measuredHeight) / 2
        bottom = top + selected.measuredHeight
        right = measuredWidth - getDp(28)
        left = right - selected.measuredWidth
        selected.layout(left, top, right, bottom)
    }
}
