/*
 * Shows phonics entries as letter tiles. On a tap, the entry is combined with audio and video
 * values looked up in a bundled JSON asset, and then the second spelling-method screen is opened.
 */
package com.welvalor.memorizewords.adapter

import com.actor.myandroidframework.utils.AssetsUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellMethodActivity2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.response.ReciteHomeLearnGetPhonicsListBean

/**
 * 自然拼读的 A B C D ...
 */
class NaturalSpellReadFragmentAdapter3 :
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
            // The asset is read and parsed again on every tap, so each click costs a full file
            // read and a JSON parse.
            val zhm = GsonUtils.fromJson(AssetsUtils.readAssets2String("ziranpindu.json", "UTF-8"),
                ZiRanPingDuBean::class.java)
            var yinpin = ""
            var phonetic = ""
            // The scan covers every entry without stopping, so if several entries share the tapped
            // dictValue, the last one's audio and video win. With no match, both values stay empty
            // strings.
            zhm.gezhimu26.forEach {
                if (item.dictValue.equals(it.letter)){
                    yinpin = it.yinpin
                    phonetic = it.phonetic
                }
            }
            // The phonetic symbol uses the same remark-or-dictLabel fallback as convert, while
            // audio and video come only from the asset lookup.
            SpellMethodActivity2.start(
                context = context,
                spellEn = item.dictValue,
                spellIpa = item.remark ?: item.dictLabel?.split("/")?.getOrNull(1),
                ipaAudio = yinpin,
                ipaVideo = phonetic
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReciteHomeLearnGetPhonicsListBean) {
        // remark comes first, and otherwise the part of dictLabel between its first and second
        // slash is used. A null or empty result clears the text, and any other result is shown
        // between slashes.
        val remark = item.remark ?: item.dictLabel?.split("/")?.getOrNull(1)
        holder.setText(R.id.tv_dict_value, item.dictValue)
            .setText(R.id.tv_remark, if (remark.isNullOrEmpty()) null else "/${remark}/")
    }
}
