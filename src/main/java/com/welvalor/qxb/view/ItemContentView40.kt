/*
 * Lays out a fixed-height row that shows an arrow, an arrow followed by a folder image, or a dot,
 * then a bold label, with a blue text label pinned near the right edge. All six lazy children are
 * built and added in init. onMeasure fixes the row height and the image sizes. onLayout chooses
 * the arrangement by checking icon's visibility first and then icon2's, so the row's look follows
 * which of those two is VISIBLE.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView40(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_triangle_gray)
            val padding = getDp(6)
            setPadding(padding, padding, padding, padding)
            visibility = View.INVISIBLE
        }
    }
    val icon2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_triangle_gray)
            val padding = getDp(6)
            setPadding(padding, padding, padding, padding)
            visibility = View.INVISIBLE
        }
    }
    val folder by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_folder)
            visibility = View.INVISIBLE
        }
    }
    val point by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_point_gray)
            val padding = getDp(2)
            setPadding(padding, padding, padding, padding)
            visibility = View.INVISIBLE
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28.toFloat()).toFloat())
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
        }
    }
    val selected by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24.toFloat()).toFloat())
            setTextColor(0xFF0360FD.toInt())
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Reading each lazy property here creates it; later children draw over earlier ones.
     */
    init {
        addView(icon)
        addView(icon2)
        addView(folder)
        addView(point)
        addView(des)
        addView(selected)
    }

    /**
     * Height is always getDp(70) whatever heightMeasureSpec says. Width follows the width spec, or
     * suggestedMinimumWidth when the spec is UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, getDp(70))
        // Sizes are set before measureChildren, so the image children are measured at them even
        // while INVISIBLE. des and selected keep the wrap-content params from addView, and
        // selected's getDp(10) padding on each side adds to its measured size.
        icon.setLayoutParams(getDp(32), getDp(32))
        icon2.setLayoutParams(getDp(32), getDp(32))
        folder.setLayoutParams(getDp(34), getDp(28))
        point.setLayoutParams(getDp(16), getDp(16))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int
        top = (measuredHeight - icon.measuredHeight) / 2
        bottom = top + icon.measuredHeight
        left = getDp(40)
        right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        // icon2 gets exactly the same bounds as icon, so the two images share one slot.
        icon2.layout(left, top, right, bottom)

        // The first matching branch wins. When icon is visible, folder and point are not placed
        // this pass, even if icon2 is visible as well.
        if (icon.visibility == View.VISIBLE) {
            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + getDp(12)
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        } else if (icon2.visibility == View.VISIBLE) {
            // folder sits getDp(20) past the arrow slot and des a further getDp(12) past folder.
            // For example, with getDp values of 40, 32, 20 and 34, the arrow spans 40 to 72,
            // folder spans 92 to 126, and des starts at 126 plus getDp(12).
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
            top = (measuredHeight - point.measuredHeight) / 2
            bottom = top + point.measuredHeight
            // The dot does not follow the arrow slot; it starts at getDp(24), left of where icon
            // begins.
            left = getDp(24)
            right = left + point.measuredWidth
            point.layout(left, top, right, bottom)
            top = (measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = right + getDp(12)
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        }
        // Selected label is right-aligned
        top = (measuredHeight - selected.measuredHeight) / 2
        bottom = top + selected.measuredHeight
        right = measuredWidth - getDp(28)
        left = right - selected.measuredWidth
        selected.layout(left, top, right, bottom)
    }
}
