/*
 * Builds a fixed-size white toolbar holding four icon-over-text buttons that are created lazily
 * and added as children when the view is constructed. Measuring gives each button a 120dp width
 * and a wrap-content height, then pins the bar itself to 720dp by 122dp. Layout reads the
 * visibility of problem to choose between two horizontal arrangements. All buttons share one
 * vertical band taken from the measured height of export.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class FunctionView6(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Each button is created on first access, which init triggers through addView. The text size
     * is converted from 24dp to pixels, and the 36dp icon sits above the text.
     */
    val export by lazy {
        AppCompatTextView(context).apply {
            text = "导出"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_export, null)?.also {
                compoundDrawablePadding = 10.dp
                // setCompoundDrawables draws with the drawable's existing bounds, so these
                // explicit bounds decide the icon's size.
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val problem by lazy {
        AppCompatTextView(context).apply {
            text = "查看错题"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_problem, null)?.also {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val add by lazy {
        AppCompatTextView(context).apply {
            text = "添加"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_add, null)?.also {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val delete by lazy {
        AppCompatTextView(context).apply {
            text = "删除全部"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_delete, null)?.also {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        // The order of these calls fixes the child order, which also sets the drawing order.
        addView(export)
        addView(problem)
        addView(add)
        addView(delete)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are assigned again on every measure pass, before measureChildren reads
        // them.
        export.setLayoutParams(120.dp, LayoutParams.WRAP_CONTENT)
        problem.setLayoutParams(120.dp, LayoutParams.WRAP_CONTENT)
        add.setLayoutParams(120.dp, LayoutParams.WRAP_CONTENT)
        delete.setLayoutParams(120.dp, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs are ignored here, so the parent's constraints never change the size
        // of the bar.
        setMeasuredDimension(720.dp, 122.dp)
    }

    // With "problem" visible, export/problem sit on the left and add/delete on the right;
    // otherwise export is left, delete right and add centered.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (problem.visibility == View.VISIBLE) {
            // The band is centred on the height of export. For example, a 244px bar with a 100px
            // export gives a top of 72 and a bottom of 172. A taller button is squeezed into this
            // same band.
            var top = (measuredHeight - export.measuredHeight) / 2
            var bottom = top + export.measuredHeight
            var start = 40.dp
            var end = start + export.measuredWidth
            export.layout(start, top, end, bottom)
            start = end + 48.dp
            end = start + problem.measuredWidth
            problem.layout(start, top, end, bottom)
            // The right-hand pair is placed inward from the right edge: delete first, then add
            // 48dp to its left.
            end = measuredWidth - 40.dp
            start = end - delete.measuredWidth
            delete.layout(start, top, end, bottom)
            end = start - 48.dp
            start = end - add.measuredWidth
            add.layout(start, top, end, bottom)
        } else {
            // In this arrangement problem gets no layout call, so it keeps whatever bounds it had
            // before.
            var top = (measuredHeight - export.measuredHeight) / 2
            var bottom = top + export.measuredHeight
            var start = 68.dp
            var end = start + export.measuredWidth
            export.layout(start, top, end, bottom)
            end = measuredWidth - 68.dp
            start = end - delete.measuredWidth
            delete.layout(start, top, end, bottom)
            // add is centred on the bar's measured width. For example, with a width of 1440 and an
            // add width of 240, start is 600 and end is 840.
            start = (measuredWidth - add.measuredWidth) / 2
            end = start + add.measuredWidth
            add.layout(start, top, end, bottom)
        }
    }
}
