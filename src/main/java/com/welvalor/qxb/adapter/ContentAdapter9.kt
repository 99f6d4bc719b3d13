/*
 * Feeds a RecyclerView from one Content6 object, where types picks each row's layout and items
 * holds that row's data. Code 6 shows a content row with name, id and type, code 1 a loading row,
 * and code 0 a message string. Any other code gets an EmptyHolder that is never bound. The loading
 * row calls more only while content.loading is true and clears the flag first, so the caller has
 * to set it again to allow the next page.
 */
package com.welvalor.qxb.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content6
import com.welvalor.qxb.common.holder.EmptyContentHolder
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.common.holder.LoadingHolder
import com.welvalor.qxb.view.ItemContentView8
import com.evrorel.display.extension.dp

class ContentAdapter9(val content: Content6, private val more: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int) = content.types[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        6 -> ContentHolder(parent)
        1 -> LoadingHolder(parent)
        0 -> EmptyContentHolder(parent)
        else -> EmptyHolder(parent)
    }

    /**
     * The count comes from content.size, so items and types must each hold at least that many
     * entries, or the indexed lookups throw.
     */
    override fun getItemCount() = content.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentHolder -> {
                val item = content.items[position]
                holder.setInfo(item as Content6.Content)
            }
            is LoadingHolder -> {
                // Request the next page only once per loading row
                if (content.loading) {
                    content.loading = false
                    more()
                    holder.view.loading = true
                } else {
                    holder.view.loading = false
                }
            }
            is EmptyContentHolder -> {
                // A message row's entry in items must be a String, or this cast throws
                // ClassCastException.
                val item = content.items[position]
                holder.setInfo(item as String)
            }
        }
    }

    /**
     * This holder is nested because it reads only the item passed to setInfo, and it sets no click
     * listeners, so these rows only display data.
     */
    class ContentHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ItemContentView8(parent.context)) {
        val view by lazy { itemView as ItemContentView8 }

        init {
            // The margin is converted from dp to pixels.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 14.dp
            }
        }

        fun setInfo(content: Content6.Content) {
            view.name.text = content.name
            view.idView.text = content.id
            view.type.text = content.type
        }
    }
}
