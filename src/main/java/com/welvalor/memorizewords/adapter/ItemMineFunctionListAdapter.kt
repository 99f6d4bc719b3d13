/*
 * Shows a menu list in which each MineItem carries its own click action, name, subtitle, icon
 * resource and VIP badge flag. Hidden items stay in the list but are drawn with zero height.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.MineItem

class ItemMineFunctionListAdapter(items: MutableList<MineItem>) :
    BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_mine_function_list, items) {

    /**
     * The 48dp row height is converted to pixels once and reused for every row.
     */
    private val dp48 = SizeUtils.dp2px(48f)

    init {
        // The click is passed straight to the item's own lambda, so the adapter holds no routing
        // logic.
        setOnItemClickListener { _, _, position ->
            getItem(position).onItemClick.invoke()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        // The height is set on every bind because views are recycled. A hidden row gets height 0
        // and returns early, so its old text and icon are never refreshed.
        holder.itemView.layoutParams.height = if (item.visible) dp48 else 0
        if (!item.visible) return
        holder.setText(R.id.tv, item.name)
            .setGone(R.id.iv_yhkzz_vip, !item.isShow_yhkzz_vip)
            .setText(R.id.tv_sub, item.subName)
            .getView<AppCompatImageView>(R.id.iv)
            .let { iv ->
                Glide.with(iv).load(item.resId).into(iv)
            }
    }
}
