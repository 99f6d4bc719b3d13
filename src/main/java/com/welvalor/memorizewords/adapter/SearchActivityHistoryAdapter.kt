/*
 * Shows one row per history entry, with wordsCode in tv_word and wordsName in tv_explain. The
 * LoadMoreModule interface enables the adapter library's load-more support for this list.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.VocabularyGetHomeWordListBean

class SearchActivityHistoryAdapter : BaseQuickAdapter<VocabularyGetHomeWordListBean, BaseViewHolder>(R.layout.item_search_activity1), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VocabularyGetHomeWordListBean) {
        holder
            .setText(R.id.tv_word, item.wordsCode)
            .setText(R.id.tv_explain, item.wordsName)
    }
}
