/*
 * Binds each sentence entry to a row, filling one text view with its English sentence and another
 * with its Chinese translation.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

/**
 * 自然拼读口语
 */
class NaturalSpellSpokenAdapter :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord, BaseViewHolder>(R.layout.item_natural_spell_spoken) {

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord) {
        // Each setText returns the holder, so both text views are filled in one chained call per
        // bind.
        holder.setText(R.id.tv_english, item.sentenceEn)
            .setText(R.id.tv_chinese, item.sentenceCn)
    }
}
