/*
 * Shows Content rows with des as name and count as word total, marks the row view selected from
 * item.isSelected, and forwards row taps to listener.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content

class ContentAdapter8(
    contents: ArrayList<Content>,
    private val listener: (content: Content) -> Unit
) : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_content_adapter8, contents) {
    init {
        setOnItemClickListener { _, _, position ->
            listener(getItem(position))
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Content
    ) {
        // isSelected is set on every bind, so a recycled row never keeps another item's selected
        // state.
        holder.setText(R.id.tv_name, item.des).setText(R.id.tv_words_count, item.count).itemView.isSelected = item.isSelected
    }
}
