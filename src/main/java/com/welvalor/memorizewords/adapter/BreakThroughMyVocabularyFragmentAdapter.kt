/*
 * Binds paged records of sign time and word count into list rows. `LoadMoreModule` enables the
 * adapter's load-more support so further pages can be appended.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.EmigratedCountSelectSignPageBean

class BreakThroughMyVocabularyFragmentAdapter :
    BaseQuickAdapter<EmigratedCountSelectSignPageBean.Record, BaseViewHolder>(
        R.layout.item_break_through_my_vocabulary_fragment
    ),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: EmigratedCountSelectSignPageBean.Record) {
        holder.setText(R.id.tv_date, item.signTime)
            .setText(R.id.tv_punch_count, (item.wordNumber ?: 0).toString())
    }
}
