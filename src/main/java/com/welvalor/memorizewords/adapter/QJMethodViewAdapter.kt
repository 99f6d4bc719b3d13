package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R

/**
 * The choices of a switch popup (巧记方法, review and sort modes), one line of text each.
 */
class QJMethodViewAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_qj_method_switch) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
    }
}
