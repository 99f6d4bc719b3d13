/*
 * Shows a one-line list row whose left side switches between three arrangements, depending on
 * which triangle image is visible. A text label follows the indicator and a check image is pinned
 * to the right. All four indicator images start INVISIBLE; the caller toggles the visibility of
 * icon or icon2, and onLayout reads those flags on every pass to choose the arrangement. onMeasure
 * fixes the row height at getDp(70), sizes the images through layout params, then measures all
 * children.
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

/**
 * 一行内容
 */
class ItemContentView30(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_triangle_gray)
            // INVISIBLE rather than GONE keeps the view measured by measureChildren, so its size
            // is known whichever arrangement onLayout picks.
            visibility = View.INVISIBLE
        }
    }

    val icon2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_triangle_gray)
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
            visibility = View.INVISIBLE
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
        }
    }

    val selected by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_yes)
            setPadding(getDp(20), getDp(20), getDp(20), getDp(20))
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
        val w = ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val h = getDp(70)
        setMeasuredDimension(w, h)
        // These params are set on every measure pass before measureChildren, which measures each
        // child from its layout params. des keeps the default wrap-content params it got from
        // addView.
        icon.setLayoutParams(getDp(32), getDp(32))
        icon2.setLayoutParams(getDp(32), getDp(32))
        folder.setLayoutParams(getDp(34), getDp(28))
        point.setLayoutParams(getDp(16), getDp(16))
        selected.setLayoutParams(getDp(66), getDp(66))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 左居中
        icon.let { v2 ->
            val top = (measuredHeight - v2.measuredHeight) / 2
            val bottom = top + v2.measuredHeight
            val left = getDp(40)
            val right = left + v2.measuredWidth
            v2.layout(left, top, right, bottom)

            // icon2 shares icon's bounds, so the two triangles occupy the same slot and only their
            // visibility tells them apart.
            icon2.layout(left, top, right, bottom)
            // icon takes priority: if both triangles are visible the first branch runs, and folder
            // and point keep whatever bounds an earlier pass gave them.
            if (icon.visibility == View.VISIBLE) {
                des.let { v2 ->
                    val top = (measuredHeight - v2.measuredHeight) / 2
                    val bottom = top + v2.measuredHeight
                    val left = icon.right + getDp(12)
                    val right = left + v2.measuredWidth
                    v2.layout(left, top, right, bottom)
                }
            } else if (icon2.visibility == View.VISIBLE) {
                folder.let { v2 ->
                    val top = (measuredHeight - v2.measuredHeight) / 2
                    val bottom = top + v2.measuredHeight
                    val left = icon2.right + getDp(20)
                    val right = left + v2.measuredWidth
                    v2.layout(left, top, right, bottom)

                    des.let { v3 ->
                        val top2 = (measuredHeight - v3.measuredHeight) / 2
                        val bottom2 = top2 + v3.measuredHeight
                        // right here is the folder's right edge from the enclosing block, so the
                        // text starts getDp(12) after the folder.
                        val left2 = right + getDp(12)
                        val right2 = left2 + v3.measuredWidth
                        v3.layout(left2, top2, right2, bottom2)
                    }
                }
            } else {
                // In the fallback, used when neither triangle is visible, the point sits at
                // getDp(24). For example, if getDp(24) is 24 and the point is 16 wide, the text
                // starts at 24 + 16 + 12 = 52. This branch does not change the point's visibility.
                point.let { v2 ->
                    val top = (measuredHeight - v2.measuredHeight) / 2
                    val bottom = top + v2.measuredHeight
                    val left = getDp(24)
                    val right = left + v2.measuredWidth
                    v2.layout(left, top, right, bottom)

                    des.let { v3 ->
                        val top2 = (measuredHeight - v3.measuredHeight) / 2
                        val bottom2 = top2 + v3.measuredHeight
                        val left2 = right + getDp(12)
                        val right2 = left2 + v3.measuredWidth
                        v3.layout(left2, top2, right2, bottom2)
                    }
                }
            }
        }

        // 右居中
        selected.let { v2 ->
            val top = (measuredHeight - v2.measuredHeight) / 2
            val bottom = top + v2.measuredHeight
            // The check image is right-aligned getDp(28) inside the row, whichever left
            // arrangement was chosen.
            val right = this.getMeasuredWidth() - getDp(28)
            val left = right - v2.measuredWidth
            v2.layout(left, top, right, bottom)
        }
    }
}
