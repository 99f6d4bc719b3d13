/*
 * A fixed-size white bar showing up to four icon-over-label text buttons: export, view wrong
 * questions, add, and delete all. Each button is built lazily and added to the group in init.
 * onMeasure ignores the parent's constraints: it gives every child a 120dp width and always sizes
 * the bar to 720 by 122 dp. onLayout reads the problem button's visibility on each pass and
 * chooses either a three-button or a four-button row.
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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class FunctionView8(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * Inside the drawable's apply block, setBounds and this refer to the drawable, while
     * compoundDrawablePadding and setCompoundDrawables resolve to the text view. If the drawable
     * is null, the button gets neither an icon nor the padding.
     */
    val export: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "导出"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            setPadding(0, getDp(10), 0, getDp(10))
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_export, null)
                ?.apply {
                    compoundDrawablePadding = getDp(10)
                    // setCompoundDrawables uses the bounds exactly as set, so this call fixes the
                    // icon at 36 by 36 dp.
                    setBounds(0, getDp(0), getDp(36), getDp(36))
                    setCompoundDrawables(
                        null,
                        this,
                        null,
                        null
                    )
                }
        }
    }

    // Hidden by default; onLayout switches to the four-button layout when it is shown
    val problem: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "查看错题"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            setPadding(0, getDp(10), 0, getDp(10))
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_problem, null)
                ?.apply {
                    compoundDrawablePadding = getDp(10)
                    setBounds(0, getDp(0), getDp(36), getDp(36))
                    setCompoundDrawables(
                        null,
                        this,
                        null,
                        null
                    )
                }
            // measureChildren skips GONE children, so this button is neither measured nor placed
            // until it is made visible.
            visibility = GONE
        }
    }
    val add: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "添加"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            setPadding(0, getDp(10), 0, getDp(10))
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_add, null)
                ?.apply {
                    compoundDrawablePadding = getDp(10)
                    setBounds(0, getDp(0), getDp(36), getDp(36))
                    setCompoundDrawables(
                        null,
                        this,
                        null,
                        null
                    )
                }
        }
    }
    val delete: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "删除全部"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            setPadding(0, getDp(10), 0, getDp(10))
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_delete, null)
                ?.apply {
                    compoundDrawablePadding = getDp(10)
                    setBounds(0, getDp(0), getDp(36), getDp(36))
                    setCompoundDrawables(
                        null,
                        this,
                        null,
                        null
                    )
                }
        }
    }

    /**
     * Reading each lazy property here creates the button, and the order of these calls fixes the
     * child indices.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(export)
        addView(problem)
        addView(add)
        addView(delete)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The layout params are reapplied on every measure pass. An exact width makes each child
        // exactly 120dp wide, and WRAP_CONTENT lets its height grow up to at most the parent's
        // height.
        export.setLayoutParams(getDp(120), LayoutParams.WRAP_CONTENT)
        problem.setLayoutParams(getDp(120), LayoutParams.WRAP_CONTENT)
        add.setLayoutParams(getDp(120), LayoutParams.WRAP_CONTENT)
        delete.setLayoutParams(getDp(120), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The bar is 720 by 122 dp whatever the specs are, so a parent that offers less space will
        // clip it.
        setMeasuredDimension(getDp(720), getDp(122))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (problem.visibility) {
            // export and problem on the left, add and delete on the right
            View.VISIBLE -> {
                // Every button reuses export's top and bottom, so all of them are assumed to match
                // export's height. For example, if export measures 100dp tall, top is (122 - 100)
                // / 2 = 11dp.
                var top = (measuredHeight - export.measuredHeight) / 2
                var bottom = top + export.measuredHeight
                // With 120dp buttons, export spans 40 to 160 and problem spans 208 to 328. Delete
                // and add are then placed from the right edge inward, at 560 to 680 and 392 to
                // 512, which leaves a 64dp gap in the middle.
                var left = getDp(40)
                var right = left + export.measuredWidth

                export.layout(left, top, right, bottom)

                left = right + getDp(48)
                right = left + problem.measuredWidth

                problem.layout(left, top, right, bottom)

                right = measuredWidth - getDp(40)
                left = right - delete.measuredWidth

                delete.layout(left, top, right, bottom)

                right = left - getDp(48)
                left = right - add.measuredWidth

                add.layout(left, top, right, bottom)
            }
            // export on the left, add centered, delete on the right
            else -> {
                var top = (measuredHeight - export.measuredHeight) / 2
                var bottom = top + export.measuredHeight
                // With 120dp buttons, export spans 68 to 188, delete spans 532 to 652, and add
                // spans (720 - 120) / 2 = 300 to 420. That gives an even 112dp gap on both sides
                // of add.
                var left = getDp(68)
                var right = left + export.measuredWidth

                export.layout(left, top, right, bottom)

                right = measuredWidth - getDp(68)
                left = right - delete.measuredWidth

                delete.layout(left, top, right, bottom)

                // Only add is centered on the bar's width, so it stays in the middle even if the
                // side buttons change width.
                left = (measuredWidth - add.measuredWidth) / 2
                right = left + add.measuredWidth

                add.layout(left, top, right, bottom)
            }
        }
    }
}
