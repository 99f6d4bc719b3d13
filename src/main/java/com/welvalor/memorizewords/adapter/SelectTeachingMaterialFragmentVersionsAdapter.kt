/*
 * Lists textbook versions in a grid, marks the tapped row selected and passes its
 * WordLexiconGetTextbookBean to listener. When isShowExpensionFole is true, one cell's text
 * becomes a toggle label with an arrow: the last item while isExpension is true, otherwise cells
 * from the end of the first maxLines grid rows onward. A tap rebinds every row with isExpension
 * set to false.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordLexiconGetTextbookBean

class SelectTeachingMaterialFragmentVersionsAdapter(
    listener: (WordLexiconGetTextbookBean) -> Unit,
    listenerMoreClick: (Boolean) -> Unit
) : BaseQuickAdapter<WordLexiconGetTextbookBean, BaseViewHolder>(
    R.layout.item_select_teaching_material_fragment_versions
) {

    override fun convert(holder: BaseViewHolder, item: WordLexiconGetTextbookBean) {
        holder.getView<AppCompatTextView>(R.id.tv).also {
            it.text = item?.textbook
        }.also {
            // Compared by adapter position; the initial selectedPosition of -1 leaves every row
            // unselected.
            holder.itemView.isSelected =
                holder.absoluteAdapterPosition == selectedPosition
        }.also {
            holder.getView<AppCompatImageView>(R.id.iv).also { iv ->
                if (isShowExpensionFole) {
                    if (isExpension) {
                        // itemCount - 1 is the last position, so only that cell gets the label and
                        // a selected arrow.
                        if (holder.absoluteAdapterPosition >= itemCount - 1) {
                            it.text = "收起"
                            iv.visibility = View.VISIBLE
                            iv.isSelected = true
                        } else {
                            iv.visibility = View.GONE
                        }
                    } else {
                        // With spanCount 3 and maxLines 2, positions 5 and above match, so they
                        // take the label and an unselected arrow.
                        if (holder.absoluteAdapterPosition >= spanCount * maxLines - 1) {
                            it.text = "展开"
                            iv.visibility = View.VISIBLE
                            iv.isSelected = false
                        } else {
                            iv.visibility = View.GONE
                        }
                    }
                } else {
                    iv.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Read lazily and cached on first use; the adapter must be attached to a RecyclerView whose
     * layout manager is a GridLayoutManager, or this cast fails.
     */
    private val spanCount by lazy {
        (this.recyclerView.layoutManager as GridLayoutManager).spanCount
    }

    private val maxLines = 2

    private var selectedPosition = -1

    /**
     * Starts true; any item tap sets it to false.
     */
    private var isExpension = true

    private var isShowExpensionFole = false

    init {
        setOnItemClickListener { adapter, view, position ->
            getItem(position)?.let {

                // A full refresh is used because the old selected row, the new one and the toggle
                // cell may all need rebinding.
                selectedPosition = position
                isExpension = false
                notifyDataSetChanged()

                listener(it)
            }
        }
    }
}
