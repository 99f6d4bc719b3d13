/*
 * Builds a fixed-size action bar with five buttons, each an icon above a white label: Export,
 * Share, Move, Rename and Delete. The buttons are lazily built text views. The init block adds
 * them as children, which forces their creation. onMeasure gives each child a 120.dp width and
 * measures the children, then reports a fixed 720.dp by 122.dp size. onLayout centres every child
 * vertically. It packs the first three from the left edge and the last two from the right edge,
 * with 20.dp gaps.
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

class FunctionView13(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Each button is built the first time it is read, which happens in init's addView call. All
     * five share the same styling except their label and icon, so a style change must be repeated
     * in each block.
     */
    val export: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "导出"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            setPadding(0, 10.dp, 0, 10.dp)
            // If the drawable cannot be loaded, the button shows only its label and keeps the
            // default drawable padding. Bounds are set before setCompoundDrawables because that
            // call, unlike the WithIntrinsicBounds variant, draws the icon at whatever bounds it
            // already has.
            ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_export, null)?.let {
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
            ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_share, null)?.let {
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
            ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_move, null)?.let {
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
            ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_rename, null)?.let {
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
            ResourcesCompat.getDrawable(resources, R.drawable.ic_word_paper_edit_delete, null)?.let {
                compoundDrawablePadding = 10.dp
                it.setBounds(0, 0.dp, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    /**
     * This block must stay below the five property declarations. Kotlin runs initializers in
     * textual order, so a lazy delegate declared later would not exist yet when addView reads it.
     * The addView order sets the child order, but onLayout places children by field, not by index.
     */
    init {
        // The hex literal is too large for Int, so Kotlin makes it a Long. toInt keeps its low 32
        // bits as the ARGB colour.
        setBackgroundColor(0xFF055FFD.toInt())
        addView(export)
        addView(share)
        addView(move)
        addView(rename)
        addView(delete)
    }

    /**
     * Layout params are reapplied on every measure pass. The bar then ignores the incoming specs
     * entirely and always reports 720.dp by 122.dp, so a parent cannot shrink or stretch it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        export.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        share.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        move.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        rename.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        delete.setLayoutParams(120.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(720.dp, 122.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The shared top and bottom come only from export's height, which assumes all five buttons
        // measure the same height. A taller label in another button would be clipped to this band.
        val top = (measuredHeight - export.measuredHeight) / 2
        val bottom = top + export.measuredHeight

        // Worked example with 120.dp-wide children in the 720.dp bar: export spans 20–140, share
        // 160–280 and move 300–420. From the right, delete spans 580–700 and rename 440–560, so
        // all gaps come out at 20.dp.
        var left = 20.dp
        var right = left + export.measuredWidth
        export.layout(left, top, right, bottom)

        left += export.measuredWidth + 20.dp
        right = left + share.measuredWidth
        share.layout(left, top, right, bottom)

        left += share.measuredWidth + 20.dp
        right = left + move.measuredWidth
        move.layout(left, top, right, bottom)

        // Delete is placed before rename because rename's right edge is derived from delete's left
        // edge minus the 20.dp gap.
        right = measuredWidth - 20.dp
        left = right - delete.measuredWidth
        delete.layout(left, top, right, bottom)

        right = left - 20.dp
        left = right - rename.measuredWidth
        rename.layout(left, top, right, bottom)
    }

}
