/*
 * Shows a list of Content items as ItemContentView rows, and a click leaves exactly one item
 * selected. Each bind copies the item's text and selected flag into the row and stores the
 * position in the row's tag. The click handler reads that tag to find the item, rewrites the
 * flags, refreshes the changed rows and reports the clicked item to the optional listener.
 */
package com.welvalor.wrongbook.recommend.textbook.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.recommend.textbook.view.ItemContentView

class TextbookAdapter(val contents: ArrayList<Content>, private val listener: Listener?) :
    RecyclerView.Adapter<TextbookAdapter.ContentHolder>() {
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        /**
         * The cast always holds because the constructor passes an ItemContentView as itemView.
         */
        val view by lazy { itemView as ItemContentView }
        fun setInfo(subject: Content) {
            view.des.text = subject.des
            view.selector.isSelected = subject.isSelected
        }
    }

    interface Listener {
        fun onTextbookClick(textbook: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.view.let {
        // The click handler reads the position back from this tag, and the tag is rewritten on
        // every rebind.
        it.tag = position
        holder.setInfo(contents[position])
        // Single selection: clear every selected item, then toggle the clicked one
        it.setOnClickListener {
            val index = it.tag as Int
            contents.forEachIndexed { i, bean ->
                if (bean.isSelected) {
                    bean.isSelected = false
                    notifyItemChanged(i)
                }
            }
            // The loop above has already cleared this item if it was selected, so the toggle
            // always sets it to true, and clicking a selected row leaves it selected.
            contents[index].let { item ->
                item.isSelected = !item.isSelected
                notifyItemChanged(index)
                listener?.onTextbookClick(item)
            }

        }
    }

    /**
     * Marks every position from 0 until contents.size as changed, so all rows rebind from the
     * current flags.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }
}
