/*
 * Lists phonetic symbols, showing each ipa in square brackets; for example, ipa "æ" appears as
 * "[æ]". Two child views act on a row: tv_phonetic plays the item's US audio, and tv_learn opens
 * the detail screen.
 */
package com.welvalor.memorizewords.adapter

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PhoneticDetailActivity
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class PhoneticActivityAdapter : BaseQuickAdapter<WordEsotericaGetPhoneticBean, BaseViewHolder>(R.layout.item_phonetic_activity,null) {

    init {
        // Clicks on these ids reach the child click listener only because they are registered here
        // first.
        addChildClickViewIds(R.id.tv_phonetic,R.id.tv_learn)
        setOnItemChildClickListener { adapter, view, position->
            val item = getItem(position)
            when (view.id) {
                R.id.tv_phonetic -> {//发音
                    MediaPlayerUtils.getInstance().play(item.ipaUsAudio)
                }
                R.id.tv_learn-> {//学习
                    // Passes the full list along with the tapped position as selectedIndex.
                    PhoneticDetailActivity.start(context, phoneticDetail = data[position], phoneticList = data, selectedIndex = position)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEsotericaGetPhoneticBean) {
        holder.setText(R.id.tv_phonetic,"[${item.ipa}]")
    }
}
