/*
 * Supplies a RecyclerView with a row of dots, where each item is a plain view whose selected state
 * picks one of two circle colors. Callers set count and selectedIndex directly. These are plain
 * properties that do not notify the adapter, so the caller must refresh it before changes show.
 */
package com.welvalor.wrongbook.core.adapter

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.CircleDrawable

class IndicatorAdapter(
    val selectColor: Int = 0XFFFFFFFF.toInt(),
    val normalColor: Int = 0XFFE0E0E0.toInt(),
    val size: Int = getDp(14),
    val margin: Int = getDp(6),
) : RecyclerView.Adapter<IndicatorAdapter.IndicatorHolder>() {

    /**
     * If this is outside 0 until count, no dot is highlighted.
     */
    var selectedIndex = 0

    var count = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IndicatorHolder(parent.context)

    override fun onBindViewHolder(holder: IndicatorHolder, position: Int) {

        // The selection is set on every bind, because a recycled holder would otherwise keep the
        // state of the dot it showed before.
        holder.itemView.isSelected = selectedIndex == position
    }

    override fun getItemCount() = count

    /**
     * The holder is inner so it can read the adapter's size, margin and colors.
     */
    inner class IndicatorHolder(context: Context) : RecyclerView.ViewHolder(View(context)) {

        init {
            itemView.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                marginStart = margin
                bottomMargin = margin
            }
            // The order of states matters. StateListDrawable uses the first entry that matches,
            // and the empty set matches any state, so it must come after the selected entry.
            itemView.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), CircleDrawable(selectColor))
                addState(intArrayOf(), CircleDrawable(normalColor))
            }
        }
    }
}
