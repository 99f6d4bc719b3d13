/*
 * Renders the paper list from a shared Content object. For each row, content.types chooses the
 * holder: 0 gives an empty message, 1 a loading row, 5 a paper card, and any other value an empty
 * holder. Rows are read from content.items by position and the count comes from content.size, so
 * types, items and size must stay aligned.
 */
package com.welvalor.wrongbook.recommend.ai.paper.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.holder.EmptyContentHolder
import com.welvalor.wrongbook.core.holder.EmptyHolder
import com.welvalor.wrongbook.core.holder.LoadingHolder
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Paper
import com.welvalor.wrongbook.recommend.ai.paper.adapter.bean.Content
import com.welvalor.wrongbook.recommend.ai.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(val content: Content, private val more: () -> Unit):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int) = content.types[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> EmptyContentHolder(parent)
        1 -> LoadingHolder(parent)
        5 -> PaperHolder(parent)
        else -> EmptyHolder(parent)
    }

    override fun getItemCount() = content.size

    /**
     * Each holder type reads items[position] with its own cast, so a type code that disagrees with
     * its item throws. A loading row calls more() once for each time content.loading is set,
     * because the flag is cleared first. For example, the first bind sees loading true, clears it,
     * calls more() and shows the spinner, and any rebind after that turns the spinner off.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaperHolder) holder.setInfo(content.items[position] as Paper)
        else if (holder is LoadingHolder) {
            if (content.loading) {
                content.loading = false
                more()
                holder.view.setLoading(true)
            } else holder.view.setLoading(false)
        } else if (holder is EmptyContentHolder) { holder.setInfo(content.items[position] as String) }
    }

    /**
     * Holds one paper card. It opens the detail screen on click and fills its text from a Paper in
     * setInfo.
     */
    inner class PaperHolder(parent: ViewGroup): RecyclerView.ViewHolder(ItemContentView(parent.context)) {

        val view by lazy { itemView as ItemContentView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 32.dp
                topMargin = 12.dp
            }

            // The position is read at click time. The detail activity is found by class name at
            // runtime and gets the type "paper" plus the paper's id and name as extras.
            view.setOnClickListener {
                val paper = content.items[bindingAdapterPosition] as Paper
                view.context.startActivity(Intent(view.context, Class.forName("com.welvalor.wrongbook.word.practice.detail.DetailActivity"))
                        .putExtra("type", "paper")
                        .putExtra("id", paper.id)
                        .putExtra("title", paper.name))
            }
        }

        /**
         * Inside this method the parameter content shadows the adapter's field and refers to the
         * Paper being shown. The date appears after a fixed prefix.
         */
        fun setInfo(content: Paper) {
            view.content.text = content.name
            view.date.text = "发布时间：${content.date}"
            view.label.refresh(content.label)
        }
    }
}
