/*
 * Binds memorize-skill entries to rows in a two- or three-column layout, chosen once by
 * hasThirdColumn.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEsotericaGetEsotericaInfo

/**
 * 拼巧/形巧/谐巧/根巧/熟巧
 */
class MemorizeSkillFragmentAdapter(
    private val hasThirdColumn: Boolean,
) : BaseQuickAdapter<WordEsotericaGetEsotericaInfo, BaseViewHolder>(
    if (hasThirdColumn) R.layout.item_memorize_skill_fragment2
    else R.layout.item_memorize_skill_fragment
) {

    override fun convert(holder: BaseViewHolder, item: WordEsotericaGetEsotericaInfo) {
        holder.setText(R.id.tv_word, item.letter)
            .setText(R.id.tv_means, item.methodDescription)

        // The example column is filled only when hasThirdColumn is true, matching the layout
        // picked in the constructor. Because the flag is fixed for the adapter's life, the layout
        // and the binding always agree.
        if (hasThirdColumn) {
            holder.setText(R.id.tv_examples, item.example)
        }
    }
}
