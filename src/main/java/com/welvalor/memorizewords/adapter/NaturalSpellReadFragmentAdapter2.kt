/*
 * Shows phonics entries as letter tiles and opens the second spelling-method screen with the
 * tapped entry's letter, phonetic symbol, audio and video values.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellMethodActivity2
import com.welvalor.memorizewords.bean.DATAZRPD

/**
 * 自然拼读的 A B C D ...
 */
class NaturalSpellReadFragmentAdapter2 :
    BaseQuickAdapter<DATAZRPD, BaseViewHolder>(R.layout.item_natural_spell_read_fragment2) {

    private val colors = intArrayOf(
        0xffECF5FE.toInt(),
        0xffFDF6F0.toInt(),
        0xffEDF4FE.toInt(),
        0xffE9F8FF.toInt(),
    )

    init {
        setOnItemClickListener { _, _, i ->
            val item = getItem(i)
            // Fields map directly: letter to spellEn, yinbiao to spellIpa, yinpin to ipaAudio and
            // phonetic to ipaVideo, with no fallback for missing values.
            SpellMethodActivity2.start(
                context = context,
                spellEn = item.letter,
                spellIpa = item.yinbiao,
                ipaAudio = item.yinpin,
                ipaVideo = item.phonetic
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: DATAZRPD) {
        // The symbol is always wrapped in slashes, with no empty-value check before display.
        holder.setText(R.id.tv_dict_value, item.letter)
            .setText(R.id.tv_remark, "/${item.yinbiao}/")
    }
}
