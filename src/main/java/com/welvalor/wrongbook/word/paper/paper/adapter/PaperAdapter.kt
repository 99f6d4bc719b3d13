/*
 * Binds a list of paper items into ItemContentView rows and routes clicks through the delete flag.
 * In normal mode a click is passed to the listener; in delete mode it flips the item's isSelected
 * and rebinds that row. An item flagged with more makes binding call listener.more() once,
 * clearing the flag first so later rebinds do not fire it again.
 */
package com.welvalor.wrongbook.word.paper.paper.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.core.extension.getDate
import com.welvalor.wrongbook.word.paper.paper.response.GetPaperList
import com.welvalor.wrongbook.word.paper.paper.view.ItemContentView

class PaperAdapter(private val contents: ArrayList<GetPaperList.GetPaperListItem>, private val listener: Listener) : RecyclerView.Adapter<PaperAdapter.ContentHolder>() {

    /**
     * High priority, white placeholder and centre crop, shared by every thumbnail load.
     */
    private val options by lazy { RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xFFFFFFFF.toInt())).centerCrop() }
    /**
     * Read only during bind, so rows must be rebound after changing it for the selector to appear
     * or hide.
     */
    var delete = false

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        if (content.more) {
            content.more = false
            listener.more()
        }
        holder.view.setOnClickListener {
            // The position is read at click time, not captured at bind, so it stays correct after
            // items move; NO_POSITION means the row is no longer in the adapter.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val content = contents[index]
            if (delete) {
                content.isSelected = !content.isSelected
                // Rebinding the row refreshes the selector's selected state.
                notifyItemChanged(index)
            } else {
                listener.onPaperClick(content)
            }
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        val view by lazy { itemView as ItemContentView }

        fun setInfo(paper: GetPaperList.GetPaperListItem) {
            if (delete) {
                view.selector.visibility = View.VISIBLE
            } else {
                view.selector.visibility = View.GONE
            }

            // Clearing first stops a recycled row from showing, or later receiving, the previous
            // item's image; a null path leaves it blank.
            Glide.with(view).clear(view.picture)
            // When oldPaperIsShow is 1 the old paths are used, otherwise paperPath. Either path is
            // a comma-separated list: the first entry becomes the thumbnail and the entry count is
            // shown. For example, "a.jpg,b.jpg" loads a.jpg and shows 2, and a null path shows 0.
            val count = when (paper.oldPaperIsShow) {
                1 -> {
                    paper.oldPaperPath?.split(",")?.let {
                        Glide.with(view).load(it[0]).apply(options).into(view.picture)
                        it.size.toString()
                    } ?: "0"
                }

                else -> {
                    paper.paperPath?.split(",")?.let {
                        Glide.with(view).load(it[0]).apply(options).into(view.picture)
                        it.size.toString()
                    } ?: "0"
                }
            }
            view.selector.isSelected = paper.isSelected
            view.count.text = count
            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
        }
    }

    interface Listener {
        fun onPaperClick(paper: GetPaperList.GetPaperListItem)
        fun more()
    }
}
