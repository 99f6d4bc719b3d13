/*
 * Binds a Content list to RecyclerView rows, picking each row's kind from content.types at that
 * position: problem rows, a loading row, an empty-message row, or a blank fallback row. Problem
 * rows show the fields of a Content.Problem. Toggling a row's button flips that item's selected
 * flag and reports the item through add or remove. Binding the loading row while content.loading
 * is true clears the flag and calls more, so it requests the next page once rather than on every
 * rebind.
 */
package com.welvalor.wrongbook.recommend.learning.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.holder.EmptyContentHolder
import com.welvalor.wrongbook.core.holder.EmptyHolder
import com.welvalor.wrongbook.core.holder.LoadingHolder
import com.welvalor.wrongbook.recommend.learning.adapter.bean.Content
import com.welvalor.wrongbook.recommend.learning.view.ItemContentView
import com.welvalor.wrongbook.recommend.learning.view.selected
import com.evrorel.display.extension.dp

class ContentAdapter(
    val content: Content,
    private val add: (Content.Problem) -> Unit,
    private val remove: (Content.Problem) -> Unit,
    private val more: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // types and items are indexed in step, so both must hold content.size entries.
        return content.types[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Content.PROBLEM -> ProblemHolder(parent)
            Content.LOADING -> LoadingHolder(parent)
            // FINISH and any other unknown type fall through to a blank EmptyHolder.
            Content.EMPTY -> EmptyContentHolder(parent)
            else -> EmptyHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProblemHolder -> holder.setInfo(content.items[position] as Content.Problem)
            is LoadingHolder -> {
                if (content.loading) {
                    // The flag is cleared before more() runs, so rebinding this row does not
                    // request again until loading is set back to true.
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
        val view by lazy { itemView as ItemContentView }
        fun setInfo(content: Content.Problem) {
            view.content.text = content.content
            view.difficulty.text = content.difficulty
            view.use.text = content.use
            view.type.text = content.type
            view.button.selected = content.selected
        }

        init {
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With 1dp = 2px, the row is inset 76px from the start and 24px from the row above.
            layoutParams.marginStart = 38.dp
            layoutParams.topMargin = 12.dp
            view.layoutParams = layoutParams
            view.button.setOnClickListener {
                // The new state is the inverse of the clicked view's current state, so each click
                // toggles it.
                val selected = !it.isSelected
                view.button.selected = selected
                // The position is read at click time so the toggle hits the item the row currently
                // shows, not the one it was created for.
                content.items[bindingAdapterPosition].apply {
                    this as Content.Problem
                    // The choice is stored on the item so a recycled row shows the same state when
                    // bound again.
                    this.selected = selected
                    if (selected) {
                        add(this)
                    } else {
                        remove(this)
                    }
                }
            }
        }
    }
}
