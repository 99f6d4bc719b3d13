/*
 * Shows a Content list in a RecyclerView. Each row's view type is the code stored at the same
 * position in content.types, and the row's data is the entry at that position in content.items.
 * Problem rows show their text and empty rows show a message. A loading row calls the more
 * callback only when content.loading is true, so the caller must set that flag before the row is
 * bound and notify the adapter after changing content.
 */
package com.welvalor.wrongbook.recommend.learning.paper.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welvalor.wrongbook.core.holder.EmptyContentHolder
import com.welvalor.wrongbook.core.holder.EmptyHolder
import com.welvalor.wrongbook.core.holder.LoadingHolder
import com.welvalor.wrongbook.recommend.learning.paper.adapter.bean.Content
import com.welvalor.wrongbook.recommend.learning.paper.view.ItemContentView

class ContentAdapter(val content: Content, private val more: () -> Unit) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Types and items are read at the same index, so the two lists must stay the same length.
        return content.types[position].toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            Content.EMPTY -> EmptyContentHolder(parent)
            Content.LOADING -> LoadingHolder(parent)
            // FINISH (2) and any unknown code fall through to EmptyHolder, which onBindViewHolder
            // leaves unbound.
            Content.PROBLEM -> ProblemHolder(parent)
            else -> EmptyHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ProblemHolder -> holder.setInfo(content.items[position] as Content.Problem)
            is LoadingHolder -> {
                // Request the next page only once per pending load
                if (content.loading) {
                    // The flag is cleared before more() runs, so binding this row again while the
                    // page is still loading does not ask for it twice.
                    content.loading = false
                    more()
                    holder.view.setLoading(true)
                } else {
                    holder.view.setLoading(false)
                }
            }
            is EmptyContentHolder -> holder.setInfo(content.items[position] as String)
        }
    }

    class ProblemHolder(parent: ViewGroup) : ViewHolder(ItemContentView(parent.context)) {
        val view: ItemContentView by lazy { itemView as ItemContentView }

        init {
            // Both -2 values are WRAP_CONTENT, for width and height.
            val params = ViewGroup.MarginLayoutParams(-2, -2)
            view.layoutParams = params
        }

        fun setInfo(content: Content.Problem) {
            view.content.text = content.content
        }
    }
}
