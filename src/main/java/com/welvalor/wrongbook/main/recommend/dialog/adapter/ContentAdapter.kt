/*
 * Lays out one group's items as rounded text cells and colours each one by its selection state,
 * passing cell clicks to `Listener`. The caller owns `contents`: `ParentAdapter`'s holder clears
 * it, refills it and then calls the no-argument `notifyItemRangeChanged`. That method compares the
 * new size with `oldCount` and reports removed, inserted and changed rows to the `RecyclerView`.
 * This lets one adapter instance be reused for groups of different sizes.
 */
package com.welvalor.wrongbook.main.recommend.dialog.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.main.recommend.dialog.adapter.bean.Content
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter(
    val contents: ArrayList<Content>,
    private val listener: Listener?
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    interface Listener {
        fun onContentClick(content: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // The item is read from `contents` at click time, so the click reports whatever item sits
        // at the bound position then.
        holder.itemView.setOnClickListener {
            listener?.onContentClick(contents[position])
        }
    }

    // Item count at the last notify, so rows a shorter list lost are removed and rows a longer one
    // gained are inserted
    var oldCount = 0

    /**
     * Example: going from 8 items to 5 notifies positions 5 to 7 as removed and 0 to 4 as changed,
     * and oldCount becomes 5.
     */
    fun notifyItemRangeChanged() {
        if (oldCount > contents.size) {
            notifyItemRangeRemoved(contents.size, oldCount - contents.size)
        } else if (oldCount < contents.size) {
            // Example: going from 3 items to 6 inserts positions 3 to 5 and then marks 0 to 2 as
            // changed.
            notifyItemRangeInserted(oldCount, contents.size - oldCount)
        }
        // Only rows that exist in both the old and the new list are marked as changed; with
        // `oldCount` 0 that count is 0.
        notifyItemRangeChanged(0, minOf(oldCount, contents.size))
        oldCount = contents.size
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(
        TextView(context)
    ) {
        val view by lazy { itemView as TextView }

        init {
            // Each cell has a fixed size of 176 by 52 dp; the start and bottom margins space the
            // cells apart in the parent's grid.
            view.layoutParams = ViewGroup.MarginLayoutParams(176.dp, 52.dp).apply {
                marginStart = 30.dp
                bottomMargin = 34.dp
            }
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                22f.dp
            )
            // A radius of 26 is half the 52 dp height, so both ends of a cell are fully round.
            view.setRadii(26f.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(grade: Content) {
            // Items in group 0 show only the text before the first "-", so "A-B" shows "A". A
            // string without "-" is shown whole.
            val text = if (grade.parentIndex == 0) {
                grade.des.split("-")[0]
            } else {
                grade.des
            }
            view.text = text
            // Selected cells get white text on blue; unselected cells get grey text on a light
            // grey background.
            if (grade.isSelected) {
                view.setTextColor(Color.WHITE)
                view.backgroundPaint.color = 0xFF296CD6u.toInt()
            } else {
                view.setTextColor(0xFF666666u.toInt())
                view.backgroundPaint.color = 0xFFCCCCCCu.toInt()
            }
        }
    }
}
