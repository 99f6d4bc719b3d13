/*
 * Shows a book's units as a numbered grid, and tapping a unit opens a unit menu dialog. The click
 * listener reads the stored `modeType` each time to pick which of two dialog classes to build, and
 * clears the other field so that only one dialog is shown. `convert` picks a background from the
 * unit's completion flag and score, and sets three stars from score thresholds.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.actor.myandroidframework.widget.StateListImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.BreakThroughChildUnitMenuGameCastleDialog
import com.welvalor.memorizewords.dialog.BreakThroughChildUnitMenuGameDialog
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean

class BreakThroughFragmentChildGameCastleAdapter :
    BaseQuickAdapter<WordEmigratedListGetBookUnitBean, BaseViewHolder>(
        R.layout.item_fragment_break_through_child_game_castle
    ) {

    private var dialogGame: BreakThroughChildUnitMenuGameDialog? = null
    private var dialogGameCastle: BreakThroughChildUnitMenuGameCastleDialog? = null

    init {
        // A new dialog is built on every tap. The null-safe calls below then act only on the one
        // field that was just set.
        setOnItemClickListener { _, view, position ->
            if (modeType == 1) {
                dialogGameCastle = null
                dialogGame = BreakThroughChildUnitMenuGameDialog(view.context)
            } else {
                dialogGame = null
                dialogGameCastle = BreakThroughChildUnitMenuGameCastleDialog(view.context)
            }
            dialogGame?.setData(getItem(position))
            dialogGame?.show()
            dialogGameCastle?.setData(getItem(position))
            dialogGameCastle?.show()
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetBookUnitBean) {
        // A missing score counts as 0, so such a unit gets no stars. On a finished unit it also
        // gets the gray background.
        val unitScore = item.unitScore ?: 0
        holder.setText(R.id.tv_unit_name, item.unitName)
            .setText(R.id.tv_position, (1 + holder.absoluteAdapterPosition).toString())
        val ivBg = holder.getView<AppCompatImageView>(R.id.iv_bg)
        // A flag of 1 with a score of at least 90 gives gold. A flag of 1 below 90, or a flag of
        // 0, gives gray. Any other value, including null, gives blue.
        if (item.unitIsSuccess == 1) {
            if (unitScore >= 90)//金色
                Glide.with(ivBg).load(R.drawable.icon_round_gold).into(ivBg)
            else//灰色
                Glide.with(ivBg).load(R.drawable.icon_round_gray).into(ivBg)
        } else if (item.unitIsSuccess == 0) {
            Glide.with(ivBg).load(R.drawable.icon_round_gray).into(ivBg)
        } else {
            Glide.with(ivBg).load(R.drawable.icon_round_blue).into(ivBg)
        }
        // The star thresholds are cumulative. For example, a score of 95 selects the first two
        // stars but not the third, and only 100 or more selects all three.
        holder.getView<StateListImageView>(R.id.sliv_star0).isSelected = unitScore >= 60
        holder.getView<StateListImageView>(R.id.sliv_star1).isSelected = unitScore >= 90
        holder.getView<StateListImageView>(R.id.sliv_star2).isSelected = unitScore >= 100
    }
}
