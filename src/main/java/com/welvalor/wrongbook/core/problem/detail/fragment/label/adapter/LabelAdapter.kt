/*
 * Shows each Content as a pill-shaped BorderTextView item sized for a Flexbox layout, either
 * stretched to the row width (grid) or wrapped to its text. Each holder builds its view in code
 * and sets size, shape and border once in init. Each bind then sets only the text and colors,
 * based on the label's text and isSelected. Taps and long presses go to the optional listener with
 * the item at the holder's current position.
 */
package com.welvalor.wrongbook.core.problem.detail.fragment.label.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.problem.detail.fragment.label.view.BorderTextView
import com.evrorel.display.extension.getDp

/**
 * contents is held by reference, so item count and click lookups follow whatever it holds now; the
 * list only redraws after the usual notify calls.
 */
class LabelAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener?,
    private val grid: Boolean = false
) : RecyclerView.Adapter<LabelAdapter.ContentHolder>() {

    interface Listener {
        fun onLabelClick(label: Content)
        fun onLabelLongPress(label: Content)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Inner so it can read grid, contents and listener from the adapter; the item view is a new
     * BorderTextView, so onCreateViewHolder inflates no layout.
     */
    inner class ContentHolder(
        context: Context
    ) : RecyclerView.ViewHolder(BorderTextView(context)), BorderTextView.OnClickListener {

        val view by lazy { itemView as BorderTextView }

        init {
            // In grid mode each label fills the row with side margins; otherwise the width wraps
            // the text, and horizontal padding keeps the text off the rounded ends.
            if (grid) {
                view.layoutParams = FlexboxLayoutManager.LayoutParams(
                    FlexboxLayoutManager.LayoutParams.MATCH_PARENT,
                    52.getDp()
                ).apply {
                    marginStart = 18.getDp()
                    marginEnd = 18.getDp()
                    bottomMargin = 20.getDp()
                }
            } else {
                view.layoutParams = FlexboxLayoutManager.LayoutParams(
                    FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                    52.getDp()
                ).apply {
                    marginEnd = 30.getDp()
                    bottomMargin = 20.getDp()
                }
                view.setPadding(28.getDp(), 0, 28.getDp(), 0)
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            view.radii = 26f.getDp()
            view.backgroundBorderPaint.strokeWidth = 2f.getDp()
            view.border = 1f.getDp()
            view.gravity = Gravity.CENTER
            view.listener = this
        }

        /**
         * Every branch sets all three colors, so a recycled holder never keeps colors from a
         * previous label. Action labels are matched by exact text before isSelected is checked, so
         * they stay outlined even when selected.
         */
        fun setInfo(label: Content) {
            view.text = label.des

            // Action labels ("add", "more", "switch") use the neutral outlined style
            if (label.des == "添加") {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = Color.WHITE
                view.backgroundBorderPaint.color = Color.LTGRAY
            } else if (label.des == "更多") {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = Color.WHITE
                view.backgroundBorderPaint.color = Color.LTGRAY
            } else if (label.des == "切换") {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = Color.WHITE
                view.backgroundBorderPaint.color = Color.LTGRAY
            } else if (label.isSelected) {
                view.setTextColor(Color.WHITE)
                view.backgroundPaint.color = 0xFF296CD6.toInt()
                view.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            } else {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = Color.LTGRAY
                view.backgroundBorderPaint.color = Color.LTGRAY
            }
        }

        override fun onSingleTapUp(view: View) {
            // bindingAdapterPosition is NO_POSITION while an item is being removed or not yet laid
            // out; returning then avoids indexing contents with -1.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            listener?.onLabelClick(contents[position])
        }

        override fun onLongPress(view: View) {
            // Same guard as a tap; the item is read from contents at the moment of the press, not
            // captured at bind time.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            listener?.onLabelLongPress(contents[position])
        }
    }
}
