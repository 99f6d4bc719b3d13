/*
 * Binds a Content list to a RecyclerView, choosing each row's holder from the type code Content
 * stores at that position. Content rows show a name, id and type, and empty rows show a string.
 * When the list's loading flag is set, a loading row clears it and calls the more callback so the
 * caller can fetch and append the next page.
 */
package com.welvalor.wrongbook.mine.cls.member.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.ViewGroup
import com.welvalor.wrongbook.core.holder.EmptyContentHolder
import com.welvalor.wrongbook.core.holder.EmptyHolder
import com.welvalor.wrongbook.core.holder.LoadingHolder
import com.welvalor.wrongbook.mine.cls.member.adapter.bean.Content
import com.welvalor.wrongbook.mine.cls.member.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(val content: Content, private val more: () -> Unit) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemViewType(position: Int) = content.types[position]

    /**
     * Codes with no branch here, including FINISH, get a plain EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        Content.EMPTY -> EmptyContentHolder(parent)
        Content.LOADING -> LoadingHolder(parent)
        Content.CONTENT -> ContentHolder(parent)
        else -> EmptyHolder(parent)
    }

    class ContentHolder(parent: ViewGroup) : ViewHolder(ItemContentView(parent.context)) {
        val view by lazy { itemView as ItemContentView }

        init {
            // Wrap-content in both directions, with a 14dp gap above each row.
            view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply { this.topMargin = 14.dp }
        }

        fun setInfo(content: Content.Content) = with(view) {
            name.text = content.name
            id_2.text = content.id
            type.text = content.type
        }
    }

    override fun getItemCount() = content.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
        is ContentHolder -> holder.setInfo(content.items[position] as Content.Content)
        is LoadingHolder -> if (content.loading) {
            // Clearing the flag before calling more means rebinding the same loading row requests
            // no further page until the caller sets loading again.
            content.loading = false
            more()
            holder.view.loading = true
        } else {
            holder.view.loading = false
        }
        is EmptyContentHolder -> holder.setInfo(content.items[position] as String)
        else -> {}
    }
}
