/*
 * Shows each string as a fixed-size, centred text cell in a RecyclerView. The entry at
 * selectedIndex is drawn larger and blue while enable is true; every other entry is smaller and
 * grey. Both flags are read only when a cell is bound, so callers must rebind cells after changing
 * either one.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp

class DCTXPickerAdapter(
    val contents: ArrayList<String>,
    private val listener: (position: Int) -> Unit
) : RecyclerView.Adapter<DCTXPickerAdapter.ContentHolder>() {

    /**
     * Index of the highlighted entry. Changing it has no visible effect until the old and new
     * positions are rebound, for example through notifyItemChanged on each.
     */
    var selectedIndex = 0

    /**
     * When false, no entry is highlighted, not even the one at selectedIndex.
     */
    var enable = true

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, position)
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {

        val view by lazy {
            itemView as AppCompatTextView
        }

        init {
            // Sizes go through the dp extension, so each cell is 80 by 58 density-independent
            // units. The cell widths set how much the picker moves per item.
            view.layoutParams = ViewGroup.MarginLayoutParams(80.dp, 58.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(content: String, position: Int) {
            view.text = content
            if (position == selectedIndex && enable) {
                view.setTextColor(0xFF1A7BFF.toInt())
                // The size is passed in pixels, and 40f.dp is already converted, so the
                // highlighted text scales with screen density like the cell does.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            } else {
                view.setTextColor(0xFF999999.toInt())
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            }
        }
    }
}
