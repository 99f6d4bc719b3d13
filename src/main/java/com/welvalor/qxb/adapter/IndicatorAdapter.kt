/*
 * Draws a row of circular page-indicator dots. count sets how many dots there are, and
 * selectedIndex marks one of them through that dot's selected state. Neither property notifies the
 * adapter when it is set, so callers must notify after changing them.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable

class IndicatorAdapter(
    val selectColor: Int = -1,
    val normalColor: Int = 0xFFE0E0E0.toInt(),
    val size: Int = 14.dp,
    val margin: Int = 6.dp
) : RecyclerView.Adapter<IndicatorAdapter.IndicatorHolder>() {
    var selectedIndex = 0
    var count = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IndicatorHolder(parent.context)

    override fun onBindViewHolder(holder: IndicatorHolder, position: Int) =
        holder.itemView.run { isSelected = selectedIndex == position }


    override fun getItemCount() = count

    inner class IndicatorHolder(context: Context) : RecyclerView.ViewHolder(View(context)) {

        init {
            itemView.layoutParams = ViewGroup.MarginLayoutParams(size, size)
                .apply {
                    // Each side gets half the margin, so neighbouring dots sit one full margin
                    // apart: with 6dp, that is 3dp plus 3dp.
                    marginStart = margin / 2
                    marginEnd = margin / 2
                    bottomMargin = margin
                }
            itemView.background = StateListDrawable().apply {
                // The selected state is added first because the empty state set matches any state,
                // and the first entry that matches wins.
                addState(intArrayOf(android.R.attr.state_selected), CircleDrawable(selectColor))
                addState(intArrayOf(), CircleDrawable(normalColor))
            }
        }
    }
}
