/*
 * Builds a fixed-size white bar of three icon-over-label text views, each created lazily and
 * attached in init. onMeasure applies the same width setting to every child and measures them
 * against the parent's specs. It then reports 720.dp by 142.dp whatever those specs ask for.
 * onLayout reads the children's measured sizes, so it depends on a measure pass having run first.
 * It centres the row vertically and pins export near the left edge and email near the right edge.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class FunctionView11(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * The label sits at the bottom with the icon above it. setCompoundDrawables draws each
     * drawable at whatever bounds it already has, so setBounds must run before that call or the
     * icon has no size.
     */
    val export: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "导出"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_core_print_export, null)
            drawable?.let {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0.dp, 38.dp, 38.dp)
            }
            val vip = ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_paper_list_vip, null)
            vip?.setBounds(-22.dp, -56.dp,0, -34.dp)
            setCompoundDrawables(null, drawable, null, null)
        }
    }

    val email: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "邮件"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_core_print_email, null)
            drawable?.let {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0.dp, 38.dp, 38.dp)
            }
            val vip = ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_paper_list_vip, null)
            vip?.setBounds(-22.dp, -56.dp,0, -34.dp)
            setCompoundDrawables(null, drawable, null, null)
        }
    }

    val print: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "打印"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_core_print_print, null)
            drawable?.let {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0.dp, 38.dp, 38.dp)
            }
            val vip = ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_paper_list_vip, null)
            // These bounds are negative, so the badge passed as the right drawable is drawn left
            // of and above the slot the text view reserves for it.
            vip?.setBounds(-22.dp, -56.dp,0, -34.dp)
            setCompoundDrawables(null, drawable, vip, null)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(export)
        addView(email)
        addView(print)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        export.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        email.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        print.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Children must be measured here so that their measuredWidth and measuredHeight are set
        // before onLayout reads them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed; the incoming specs only shape how the children are measured.
        setMeasuredDimension(720.dp, 142.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every child shares export's vertical span. For example, with a measuredHeight of 300 and
        // a child height of 200, top is 50 and bottom is 250.
        val top = (measuredHeight - export.measuredHeight) / 2
        val bottom = top + export.measuredHeight
        var left = 120.dp
        var right = left + export.measuredWidth
        export.layout(left, top, right, bottom)
        // Email is anchored from the right. Its right edge sits 120.dp in from this view's right
        // edge, and its left edge comes from its own measured width.
        right = measuredWidth - 120.dp
        left = right - email.measuredWidth
        email.layout(left, top, right, bottom)
    }
}
