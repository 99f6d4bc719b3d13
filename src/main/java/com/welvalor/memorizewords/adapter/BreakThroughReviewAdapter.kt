/*
 * Shows review words with each English word masked as "***" until its word view is tapped. The
 * shown or hidden state is kept in each item's `isSelected` flag, so it survives rebinding and
 * scrolling.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class BreakThroughReviewAdapter :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord?, BaseViewHolder>(
        R.layout.item_break_through_review
    ) {

    init {
        // The id must be registered here, or the child click listener below never fires for this
        // view.
        addChildClickViewIds(R.id.tv_word)
        setOnItemChildClickListener { _, _, position ->
            val item = getItem(position)
            // A null item is ignored and stays masked.
            if (item != null) {
                item.isSelected = !item.isSelected
                // Only the tapped row is rebound, and `convert` then shows or hides the word from
                // the flipped flag.
                notifyItemChanged(position)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord?) {
        holder.setText(R.id.tv_pos, (1 + holder.absoluteAdapterPosition).toString())
            .setText(R.id.tv_means, item?.chinese)
            .getView<AppCompatTextView>(R.id.tv_word)
            .setText(
                if (item != null && item.isSelected) item.english
                else "***"
            )
    }
}
