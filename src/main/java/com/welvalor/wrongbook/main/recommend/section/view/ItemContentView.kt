/*
 * Draws one fixed-height row holding a leading icon, a small point marker, a text label and a
 * trailing edit image, each created lazily and added once in init. onMeasure fixes the row height,
 * gives the three images their sizes and then measures all children. onLayout reads those measured
 * sizes, and the icon's visibility picks the arrangement: when the icon is visible only the icon
 * and label are placed, otherwise the point, label and edit image are placed.
 */
package com.welvalor.wrongbook.main.recommend.section.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Three of the four children start INVISIBLE and callers toggle them; the icon's visibility
     * also selects the layout branch in onLayout.
     */
    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_expansion_selector)
            visibility = View.INVISIBLE
        }
    }
    val point by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            visibility = View.INVISIBLE
        }
    }
    /**
     * The label gets no explicit size, so it keeps the default params that addView assigns and is
     * measured to fit its text.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xff000000.toInt())
        }
    }
    val edit by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_recommend_edit)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Reading each lazy property here creates the view; the add order also sets the drawing order.
     */
    init {
        addView(icon)
        addView(point)
        addView(des)
        addView(edit)
    }

    /**
     * The height ignores heightMeasureSpec and is always 70 scaled by getDp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.setMeasuredDimension(
            getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec),
            70.getDp()
        )
        // The sizes must be set before measureChildren, which measures each child against its
        // layout params.
        icon.setLayoutParams(32.getDp(), 32.getDp())
        point.setLayoutParams(16.getDp(), 16.getDp())
        edit.setLayoutParams(26.getDp(), 26.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Each child is centred vertically: with a row height of 140 and a child height of 64, top
        // is 38 and bottom is 102.
        var t = (measuredHeight - icon.measuredHeight) / 2
        var b = t + icon.measuredHeight
        var l = 40.getDp()
        var r = l + icon.measuredWidth
        icon.layout(l, t, r, b)
        // In this branch the point and edit views are not laid out in this pass.
        if(icon.visibility == View.VISIBLE) {
            t = (measuredHeight - des.measuredHeight) / 2
            b = t + des.measuredHeight
            l = r + 12.getDp()
            r = l + des.measuredWidth
            des.layout(l, t, r, b)
        } else {
            // With the icon hidden, the point starts 24 from the left edge, inside the icon's
            // slot, and the label follows the point.
            t = (measuredHeight - point.measuredHeight) / 2
            b = t + point.measuredHeight
            l = 24.getDp()
            r = l + point.measuredWidth
            point.layout(l, t, r, b)
            t = (measuredHeight - des.measuredHeight) / 2
            b = t + des.measuredHeight
            l = r + 12.getDp()
            r = l + des.measuredWidth
            des.layout(l, t, r, b)
            t = (measuredHeight - edit.measuredHeight) / 2
            b = t + edit.measuredHeight
            // The edit image is right-aligned, 48 (scaled by getDp) in from the row's right edge.
            r = this.measuredWidth - 48.getDp()
            l = r - edit.measuredWidth
            edit.layout(l, t, r, b)
        }
    }
}
