/*
 * Renders a Content list whose row kinds come from the parallel types and items lists. Kind 0 is
 * an empty-state message, 1 is a loading footer, 7 is a problem card, and any other kind is a
 * blank row. Binding the loading footer while content.loading is set clears the flag and calls the
 * more callback, so the flag decides how many page requests are made. Tapping a problem card opens
 * DetailActivity with that item's problem and answer.
 */
package com.welvalor.wrongbook.recommend.ai.problem.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.holder.EmptyContentHolder
import com.welvalor.wrongbook.core.holder.EmptyHolder
import com.welvalor.wrongbook.core.holder.LoadingHolder
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Problem
import com.welvalor.wrongbook.recommend.ai.problem.adapter.bean.Content
import com.welvalor.wrongbook.recommend.ai.problem.detail.DetailActivity
import com.welvalor.wrongbook.recommend.ai.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(val content: Content, private val more: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The types and items lists must each hold at least content.size entries, or binding will
        // index past their end.
        return content.types[position]
    }

    /**
     * For example, types [7, 7, 1] give two problem cards followed by a loading footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> EmptyContentHolder(parent)
        1 -> LoadingHolder(parent)
        7 -> ProblemHolder(parent)
        else -> EmptyHolder(parent)
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProblemHolder -> holder.setInfo(content.items[position] as Problem)
            is LoadingHolder -> {
                // The flag is cleared before more() runs, so repeated binds of the footer trigger
                // one request until something sets loading again. With the flag already false, the
                // footer shows its idle state.
                if (content.loading) {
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

    inner class ProblemHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(ItemContentView(parent.context)) {

        val view by lazy {
            // The cast holds because the constructor always passes an ItemContentView as itemView.
            itemView as ItemContentView
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Sets a 32dp start margin and a 12dp top margin, and both dimensions wrap their
                // content.
                marginStart = 32.dp
                topMargin = 12.dp
            }
            view.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or rebound,
                // and indexing items with it would fail.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Only rows of kind 7 create this holder, so the item at a valid position is a
                // Problem.
                val item = content.items[position] as Problem
                view.context.startActivity(
                    Intent(
                        view.context,
                        DetailActivity::class.java
                    ).putExtra("problem", item.problem)
                        .putExtra("answer", item.answer)
                )
            }
        }

        /**
         * The parameter shadows the adapter's content field, so only the Problem is visible here.
         */
        fun setInfo(content: Problem) {
            view.content.text = content.name
            view.date.text = "发布时间：${content.date}"
            view.label.refresh(content.label)
        }
    }
}
