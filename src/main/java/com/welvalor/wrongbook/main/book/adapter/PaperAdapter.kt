/*
 * Binds a list of Paper items to ItemPaperContentView rows, filling the count and description
 * texts and showing the icon only for papers marked as updated. Taps are forwarded to the optional
 * Listener.
 */
package com.welvalor.wrongbook.main.book.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.book.adapter.bean.Paper
import com.welvalor.wrongbook.main.book.view.ItemPaperContentView
import com.evrorel.display.extension.dp

class PaperAdapter(private val contents: ArrayList<Paper>, private val listener: Listener?) :
        RecyclerView.Adapter<PaperAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // The handler captures the position from this bind, so it reports the item at that index
        // in the list when the row is clicked.
        holder.itemView.setOnClickListener { listener?.onPaperClick(contents[position]) }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemPaperContentView(context)) {

        val view: ItemPaperContentView
            get() = itemView as ItemPaperContentView

        /**
         * Fills the parent, with start and end margins applied through the dp extension.
         */
        init {
            val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                marginStart = 32.dp
                marginEnd = 20.dp
            }
            view.layoutParams = params
        }

        fun setInfo(paper: Paper) {
            view.count.text = paper.count
            view.des.text = paper.des
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // they are marked as updated.
            view.icon.visibility = if (paper.update) View.VISIBLE else View.INVISIBLE
        }
    }

    interface Listener {
        fun onPaperClick(subject: Paper)
    }

    /**
     * Marks every row from 0 to the current list size as changed so all rows rebind in place; it
     * reports no insertions or removals.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

}
