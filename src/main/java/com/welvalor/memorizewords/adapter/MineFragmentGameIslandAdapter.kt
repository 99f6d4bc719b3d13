/*
 * Shows menu items with icons, names and a background that cycles by row. Tapping a row runs that
 * item's own onItemClick action, so the adapter holds no navigation logic of its own.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.MineItem

/**
 * 游戏岛
 */
class MineFragmentGameIslandAdapter(
    items: MutableList<MineItem>,
) : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_mine_fragment_game_island, items) {

    /**
     * Backgrounds applied in turn by row position.
     */
    private val ivBgs = intArrayOf(
        R.drawable.icon_rec_lite_yellow_stroke_white,
        R.drawable.icon_rec_pink_stroke_white,
        R.drawable.icon_rec_yellow2_stroke_white,
        R.drawable.icon_rec_green2_stroke_white,
    )

    init {
        setOnItemClickListener { _, _, i ->
            getItem(i).onItemClick.invoke()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        val position = holder.absoluteAdapterPosition
        // The background index wraps at the array size, so position 5 gives 5 % 4 = 1, the second
        // drawable, and every fourth row repeats a background.
        holder.setImageResource(R.id.iv_bg, ivBgs[position % ivBgs.size])
            .setImageResource(R.id.iv_icon, item.resId)
            .setText(R.id.tv, item.name)
    }
}
