/*
 * Builds a fixed 720.dp by 142.dp bar of three buttons: Export, Email and Print. Each shows an
 * icon above a black label, and each also carries a small badge drawn near the icon's corner. The
 * init block adds the lazily built buttons as children. onMeasure fixes each child's width at
 * 120.dp and measures them. onLayout puts export near the left edge, print near the right edge,
 * and email just right of centre.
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

class FunctionView14(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Each button has the same styling as in FunctionView13 except for black text and a larger
     * icon. It also puts a badge drawable in the right compound slot, so every button carries the
     * badge.
     */
    val export: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "导出"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_print_export, null)?.also {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0.dp, 38.dp, 38.dp)
            }
            // VIP badge, shifted up and left so it sits at the icon's corner
            val vip = ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_paper_list_vip, null)?.also {
                // The bounds form a 22.dp square that ends at the right slot's origin and sits
                // 34–56.dp above it, so the badge draws up and to the left of its slot.
                it.setBounds(-22.dp, -56.dp, 0, -34.dp)
            }
            // The badge's 22.dp bounds width plus the 14.dp compoundDrawablePadding is reserved on
            // the text view's right side. That narrows the area in which the top icon and label
            // are centred. A null icon or badge simply leaves its slot empty.
            setCompoundDrawables(null, icon, vip, null)
        }
    }

    val email: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "邮件"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_print_email, null)?.also {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0.dp, 38.dp, 38.dp)
            }
            val vip = ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_paper_list_vip, null)?.also {
                it.setBounds(-22.dp, -56.dp, 0, -34.dp)
            }
            setCompoundDrawables(null, icon, vip, null)
        }
    }

    val print: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "打印"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setPadding(0, 10.dp, 0, 10.dp)
            val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_print_print, null)?.also {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0.dp, 38.dp, 38.dp)
            }
            val vip = ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_paper_list_vip, null)?.also {
                it.setBounds(-22.dp, -56.dp, 0, -34.dp)
            }
            setCompoundDrawables(null, icon, vip, null)
        }
    }

    init {
        // The Long literal converts to the Int -1, which is opaque white.
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(export)
        addView(email)
        addView(print)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        export.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        email.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        print.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The specs are ignored, so the bar is always 720.dp by 142.dp.
        setMeasuredDimension(720.dp, 142.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = (measuredHeight - export.measuredHeight) / 2
        val bottom = top + export.measuredHeight

        // Worked example with 120.dp-wide children: export spans 68–188 and print spans 532–652,
        // mirrored 68.dp in from each edge of the 720.dp width.
        var left = 68.dp
        var right = left + export.measuredWidth
        export.layout(left, top, right, bottom)

        right = measuredWidth - 68.dp
        left = right - print.measuredWidth
        print.layout(left, top, right, bottom)

        // Email is centred first, giving 300–420, then shifted 10.dp right, giving 310–430.
        left = (measuredWidth - email.measuredWidth) / 2 + 10.dp
        right = left + email.measuredWidth
        email.layout(left, top, right, bottom)
    }

}
