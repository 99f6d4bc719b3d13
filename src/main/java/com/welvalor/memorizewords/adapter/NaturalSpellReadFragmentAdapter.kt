/*
 * Shows phonics entries as letter tiles with their phonetic symbol and opens the spelling-method
 * screen for the tapped entry. Click handling and binding derive the symbol the same way, so the
 * tile and the opened screen agree.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellMethodActivity
import com.welvalor.memorizewords.response.ReciteHomeLearnGetPhonicsListBean

/**
 * 自然拼读的 A B C D ...
 */
class NaturalSpellReadFragmentAdapter :
    BaseQuickAdapter<ReciteHomeLearnGetPhonicsListBean, BaseViewHolder>(R.layout.item_natural_spell_read_fragment2) {

    private val colors = intArrayOf(
        0xffECF5FE.toInt(),
        0xffFDF6F0.toInt(),
        0xffEDF4FE.toInt(),
        0xffE9F8FF.toInt(),
    )

    init {
        setOnItemClickListener { _, _, i ->
            val item = getItem(i)
            SpellMethodActivity.start(
                context = context,
                spellEn = item.dictValue,
                spellIpa = item.remark ?: item.dictLabel?.split("/")?.getOrNull(1),
                ipaAudio = item.ipaAudio
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReciteHomeLearnGetPhonicsListBean) {
        // remark is preferred, and otherwise the symbol is the second slash-separated part of
        // dictLabel. For example, "a/æ/" splits into ["a", "æ", ""], yields "æ" and is shown as
        // "/æ/". A label without a slash yields null, and a null or empty symbol clears the text.
        val remark = item.remark ?: item.dictLabel?.split("/")?.getOrNull(1)
        holder.setText(R.id.tv_dict_value, item.dictValue)
            .setText(R.id.tv_remark, if (remark.isNullOrEmpty()) null else "/${remark}/")
    }
}
