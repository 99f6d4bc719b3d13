/*
 * Shows game-mode units as round badges with a 1-based index. The badge image comes from the pass
 * state and score, and three stars light up at score thresholds. Tapping a unit opens a castle
 * menu dialog filled with that unit's bean.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.actor.myandroidframework.widget.StateListImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.BreakThroughChildUnitMenuGameCastleDialog
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean

/**
 * 游戏模式闯关关卡 Adapter
 */
class BreakThroughFragmentChildGameAdapter :
    BaseQuickAdapter<WordEmigratedListGetBookUnitBean, BaseViewHolder>(R.layout.item_fragment_break_through_child_game) {

    init {
        // Each tap builds a new dialog and replaces the stored reference to the old one.
        setOnItemClickListener { _, view, position ->
            dialog = BreakThroughChildUnitMenuGameCastleDialog(view.context).apply {
                setData(getItem(position))
            }
            dialog?.show()
        }
    }

    private var dialog: BreakThroughChildUnitMenuGameCastleDialog? = null

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetBookUnitBean) {
        val unitScore = item.unitScore ?: 0
        holder.setText(R.id.tv_unit_name, item.unitName)//区域名称
            .setText(R.id.tv_position, (holder.absoluteAdapterPosition + 1).toString())
        val iv: AppCompatImageView = holder.getView(R.id.iv_bg)
        // A passed unit gets gold only at a score of 90 or more. For example, a pass with 85 shows
        // gray and lights only the first star. An unpassed unit (0) is gray, and any other value,
        // null included, is blue.
        when (item.unitIsSuccess) {
            1 -> {//已通关
                if (unitScore >= 90) {
                    Glide.with(iv).load(R.drawable.icon_round_gold).into(iv)
                } else {
                    Glide.with(iv).load(R.drawable.icon_round_gray).into(iv)
                }

            }
            0 -> {//未通关
                Glide.with(iv).load(R.drawable.icon_round_gray).into(iv)
            }
            else -> {//去闯关
                Glide.with(iv).load(R.drawable.icon_round_blue).into(iv)
            }
        }
        // Stars light at scores of 60, 90 and 100. A missing score counts as 0, which lights none.
        holder.getView<StateListImageView>(R.id.sliv_star0).isSelected = unitScore >= 60
        holder.getView<StateListImageView>(R.id.sliv_star1).isSelected = unitScore >= 90
        holder.getView<StateListImageView>(R.id.sliv_star2).isSelected = unitScore >= 100
    }
}
