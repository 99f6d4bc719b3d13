/*
 * Shows each MineItem in the quick-entrance list as an icon and a label, using the list passed in
 * at construction.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.MineItem

class FunctionsList_QuickEntranceViewAdapter(items: ArrayList<MineItem>) :
    BaseQuickAdapter<MineItem, BaseViewHolder>(
        R.layout.item_functions_list_quick_entrance_view, items
    ) {

    /**
     * The resId goes straight to setImageResource, so it must be a valid drawable resource.
     */
    override fun convert(holder: BaseViewHolder, item: MineItem) {
        holder
            .setImageResource(R.id.iv, item.resId)
            .setText(R.id.tv, item.name)
    }
}
