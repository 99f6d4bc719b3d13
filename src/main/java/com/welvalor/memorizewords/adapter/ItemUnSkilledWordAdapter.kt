/*
 * Shows one unfamiliar word per row, with its phonetic, its meaning and two test-state icons, and
 * supports paged loading through LoadMoreModule. A tap on the iv_qjff icon opens DetailJDActivity2
 * for that row's infoId.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DetailJDActivity2
import com.welvalor.memorizewords.response.UnfamiliarWordGetUnfamiliarPageBean

/**
 * 背单词-生词库-单词列表
 */
class ItemUnSkilledWordAdapter : BaseQuickAdapter<UnfamiliarWordGetUnfamiliarPageBean, BaseViewHolder>(
    R.layout.item_un_skilled_word), LoadMoreModule {

    /**
     * Child clicks fire only for registered ids, so iv_qjff is added here for the listener to
     * receive its taps.
     */
    init {
        addChildClickViewIds(R.id.iv_qjff)
        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            DetailJDActivity2.start(context, item.infoId, false, false, false, null, 0, false)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UnfamiliarWordGetUnfamiliarPageBean) {
        // iv_qjff is hidden only when bankType converts to 1. A null bankType leaves it visible.
        holder.setText(R.id.tv_word, item.english)
            .setText(R.id.tv_phonetic, "[${item.phoneticEn}]")
            .setText(R.id.tv_means, item.chinese)
            .setGone(R.id.iv_qjff, item.bankType?.toInt() == 1)

            .getView<AppCompatImageView>(R.id.iv_c2e_state)
            .let {
                // A null value hides the icon but keeps its space. A value of 1 marks it selected,
                // and any other value shows it unselected. etoC below follows the same rule.
                it.visibility = if(item.ctoE == null) View.INVISIBLE else View.VISIBLE
                it.isSelected = item.ctoE != null && item.ctoE == 1
            }

        holder.getView<AppCompatImageView>(R.id.iv_e2c_state)
            .let {
                it.visibility = if(item.etoC == null) View.INVISIBLE else View.VISIBLE
                it.isSelected = item.etoC != null && item.etoC == 1
            }
    }
}
