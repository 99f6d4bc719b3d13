/*
 * Shows a single-choice list of Content descriptions with one row highlighted at a time, starting
 * with the first; getSelectedItemId reports the highlighted row's id.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content

class SelectDialogAdapter :
    BaseQuickAdapter<Content, BaseViewHolder>(
        R.layout.item_select_dialog
    ) {
    init {
        setOnItemClickListener { adapter, view, position ->
            if (position != selectedPos) {
                notifyItemChanged(selectedPos)
                selectedPos = position
                notifyItemChanged(selectedPos)
            }
        }
    }

    private var selectedPos = 0

    fun getSelectedItemId(): String? {
        // Null when the list is empty or selectedPos is out of range.
        return getItemOrNull(selectedPos)?.id
    }

    override fun convert(holder: BaseViewHolder, item: Content) {
        val pos = holder.absoluteAdapterPosition
        holder.getView<AppCompatTextView>(R.id.tv).also {
            it.text = item.des
            it.isSelected = pos == selectedPos
        }
    }
}
