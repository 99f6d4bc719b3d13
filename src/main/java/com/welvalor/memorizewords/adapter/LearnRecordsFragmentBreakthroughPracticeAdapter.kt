/*
 * Binds one practice record per row, copying its book name, spell and dictate states, start and
 * end times, level and level result straight into seven text views with no formatting.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.EmigratedCountPracticeBean

class LearnRecordsFragmentBreakthroughPracticeAdapter : BaseQuickAdapter<EmigratedCountPracticeBean, BaseViewHolder>(R.layout.item_learn_records_fragment_breakthrough_practice) {
    override fun convert(holder: BaseViewHolder, item: EmigratedCountPracticeBean) {
        holder.setText(R.id.tv_book_name, item.bookName)
            .setText(R.id.tv_pxcs_state, item.spell)
            .setText(R.id.tv_txcs_state, item.dictate)
            .setText(R.id.tv_kscg_time, item.startTime)
            .setText(R.id.tv_cgz_num, item.level)
            .setText(R.id.tv_jscg_time, item.endTime)
            .setText(R.id.tv_cgjg_state,item.levelResult)
    }
}
