/*
 * Draws one fixed-height row holding a plus/minus icon, a radio point, a text label and an edit
 * image, all positioned by hand. All four lazy children are built and added in init, so they exist
 * from construction. onMeasure fixes the row height and the image sizes. onLayout then centres
 * each child vertically and picks one of two arrangements from the visibility of icon.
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

class ItemContentView4(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_plus_minus)
            visibility = View.INVISIBLE
        }
    }
    val point by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            visibility = View.INVISIBLE
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28.toFloat()).toFloat())
            setTextColor(0xFF000000.toInt())
        }
    }
    val edit by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_recommend_edit)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Reading each lazy property here is what creates it, and the addView order is the drawing
     * order.
     */
    init {
        addView(icon)
        addView(point)
        addView(des)
        addView(edit)
    }

    /**
     * Height ignores heightMeasureSpec and is always getDp(70). Width is the spec size under
     * AT_MOST or EXACTLY, and suggestedMinimumWidth under UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, getDp(70))
        // The image sizes are set before measureChildren, which measures every non-GONE child from
        // its layout params, so the INVISIBLE images still get these sizes. des keeps the
        // wrap-content params that addView gives it.
        icon.setLayoutParams(getDp(32), getDp(32))
        point.setLayoutParams(getDp(16), getDp(16))
        edit.setLayoutParams(getDp(26), getDp(26))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child is centred by (rowHeight - childHeight) / 2; for example, a 70 px row and a
        // 32 px icon give top = 19.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var left = getDp(40)
        var right = left + icon.measuredWidth
        var bottom = top + icon.measuredHeight
        icon.layout(left, top, right, bottom)
        // With icon visible, only icon and des are placed this pass; otherwise point starts at
        // getDp(24) and the edit image is placed too.
        if (icon.visibility == View.VISIBLE) {
            top = (measuredHeight - des.measuredHeight) / 2
            left = right + getDp(12)
            right = left + des.measuredWidth
            bottom = top + des.measuredHeight
            des.layout(left, top, right, bottom)
        } else {
            top = (measuredHeight - point.measuredHeight) / 2
            left = getDp(24)
            right = left + point.measuredWidth
            bottom = top + point.measuredHeight
            point.layout(left, top, right, bottom)
            top = (measuredHeight - des.measuredHeight) / 2
            left = right + getDp(12)
            right = left + des.measuredWidth
            bottom = top + des.measuredHeight
            des.layout(left, top, right, bottom)
            // Edit button is right-aligned
            top = (measuredHeight - edit.measuredHeight) / 2
            right = measuredWidth - getDp(48)
            left = right - edit.measuredWidth
            bottom = top + edit.measuredHeight
            edit.layout(left, top, right, bottom)
        }
    }
}
