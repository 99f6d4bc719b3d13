/*
 * Builds a fixed-size blue action bar of five icon-over-label text views with white text, created
 * lazily and attached in init. onMeasure gives every child the same width setting, measures them,
 * then reports 720.dp by 122.dp regardless of the parent's specs. onLayout uses those measured
 * sizes to centre all children vertically on export's height. It packs the first three from the
 * left and pins the last two to the right.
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

class FunctionView12(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val export: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "导出"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_export, null)
            // If the resource resolves to null, the view keeps only its label, because
            // setCompoundDrawables is called only inside let. Bounds come first because
            // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic
            // size.
            drawable?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val share: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "分享"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_share, null)
            drawable?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val move: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "移动"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_move, null)
            drawable?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val rename: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "重命名"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_rename, null)
            drawable?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val delete: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "删除"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            setPadding(0, 10.dp, 0, 10.dp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_delete, null)
            drawable?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    init {
        // The hex literal exceeds Int range, so Kotlin types it as Long. toInt() keeps the 32-bit
        // ARGB pattern, which has a fully opaque alpha byte.
        setBackgroundColor(0xFF055FFD.toInt())
        addView(export)
        addView(share)
        addView(move)
        addView(rename)
        addView(delete)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        export.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        share.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        move.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        rename.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        delete.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Measuring here gives onLayout valid measuredWidth and measuredHeight values to read.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed; the specs only affect how the children are measured.
        setMeasuredDimension(720.dp, 122.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every child gets export's vertical span, so a child taller than export still receives
        // only export's height. With measuredHeight 300 and export height 200, each child spans 50
        // to 250.
        val top = (measuredHeight - export.measuredHeight) / 2
        val bottom = top + export.measuredHeight
        var left = 20.dp
        var right = left + export.measuredWidth
        export.layout(left, top, right, bottom)
        // Each following child starts 20.dp after the previous right edge. If 20.dp came to 20 and
        // each width were 100, export spans 20–120, share 140–240 and move 260–360.
        left = right + 20.dp
        right = left + share.measuredWidth
        share.layout(left, top, right, bottom)
        left = right + 20.dp
        right = left + move.measuredWidth
        move.layout(left, top, right, bottom)
        // The right group is placed right to left. Delete goes first, 20.dp in from the right
        // edge, because rename's right edge is derived from delete's left.
        right = measuredWidth - 20.dp
        left = right - delete.measuredWidth
        delete.layout(left, top, right, bottom)
        // Rename keeps a 20.dp gap to delete. With the same numbers and a measuredWidth of 720,
        // delete spans 600–700 and rename 480–580.
        right = left - 20.dp
        left = right - rename.measuredWidth
        rename.layout(left, top, right, bottom)
    }
}
