/*
 * Fills each cell of the mode-switch list with one picture and no text, taken from the item's
 * drawable resource ID.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.MineItem

/**
 * The modes to switch to, one picture each.
 */
class FunctionsList_ModeSiwtchViewAdapter :
    BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_functions_list_mode_switch_view) {

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        // resId must name a drawable resource; the item's other fields are not shown.
        holder.setImageResource(R.id.iv, item.resId)
    }
}
