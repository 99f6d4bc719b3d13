/*
 * Draws a fixed 74dp-tall row in which every child is visible and has a fixed position. The
 * triangle, folder and text are chained left to right with 16dp gaps, and the padded selector
 * image is pinned near the right edge. Only `des` and `selector` are exposed, so callers can
 * change the text and the selector while the other two images stay as built here.
 */
package com.welvalor.wrongbook.camera.source.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemFolderView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val triangle by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_triangle_selector)
        }
    }

    private val folder by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_folder)
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
        }
    }

    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_selector)
            // 10dp of padding on each side of the 46dp box leaves 26dp for the drawable.
            10.getDp().let { setPadding(it, it, it, it) }
        }
    }

    init {
        addView(triangle)
        addView(folder)
        addView(des)
        addView(selector)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(width: Int, height: Int) {
        // Height is always 74dp, and width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, width), 74.getDp())

        triangle.setLayoutParams(32.getDp(), 32.getDp())
        folder.setLayoutParams(34.getDp(), 28.getDp())
        selector.setLayoutParams(46.getDp(), 46.getDp())
        // `des` keeps the default wrap-content params and so measures to its text.
        measureChildren(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        triangle.apply {
            // Centering example: (74dp - 32dp) / 2 = 21dp from the top.
            val t = (this@ItemFolderView.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            val l = 60.getDp()
            val r = l + measuredWidth
            layout(l, t, r, b)
        }

        folder.apply {
            val t = (this@ItemFolderView.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            // This reads `triangle.right`, so `triangle` has to be laid out first. For example,
            // `folder` starts at 60 + 32 + 16 = 108dp.
            val l = triangle.right + 16.getDp()
            val r = l + measuredWidth
            layout(l, t, r, b)
        }

        des.apply {
            val t = (this@ItemFolderView.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            // Continues the chain: `des` starts at 108 + 34 + 16 = 158dp.
            val l = folder.right + 16.getDp()
            val r = l + measuredWidth
            layout(l, t, r, b)
        }

        selector.apply {
            val t = (this@ItemFolderView.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            // aligned to the right edge of the parent
            val r = this@ItemFolderView.measuredWidth - 70.getDp()
            val l = r - measuredWidth
            layout(l, t, r, b)
        }
    }
}
