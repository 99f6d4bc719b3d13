/*
 * Shows the function rows of the mine page from a list of MineItem. A row click runs that item's
 * own onClick lambda. Items not marked visible stay in the list but collapse to zero height.
 */
package com.welvalor.qxb.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.MineItem

class ItemMineFunctionListAdapter(items: MutableList<MineItem>) :
    BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_mine_function_list, items) {
    /**
     * Row height for visible items, converted once from 48dp to pixels for the device density.
     */
    private val dp48 = SizeUtils.dp2px(48f)

    init {
        setOnItemClickListener { _, _, i ->
            getItem(i).onClick.invoke()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        // Height is set on every bind because holders are recycled. A holder reused from a hidden
        // item would otherwise keep height 0, and one reused from a visible item would keep its
        // height.
        holder.itemView.layoutParams.height = if (item.visible) dp48 else 0
        if (item.visible) {
            holder.setText(R.id.tv, item.name)
                .setText(R.id.tv_sub, item.subName)
                .getView<AppCompatImageView>(R.id.iv).apply {
                    Glide.with(this)
                        .load(item.iconResourceId)
                        .into(this)
                }
        }
    }
}
