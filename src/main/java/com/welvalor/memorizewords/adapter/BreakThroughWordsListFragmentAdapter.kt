/*
 * Lists words with their phonetic text and meaning. Tapping the phonetic view pronounces the word
 * by playing a recorded audio URL when one exists, otherwise by speaking the English text with
 * `TTSUtils`.
 */
package com.welvalor.memorizewords.adapter

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.TTSUtils

class BreakThroughWordsListFragmentAdapter :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord, BaseViewHolder>(
        R.layout.item_break_through_words_list_fragment
    ) {

    init {
        addChildClickViewIds(R.id.tv_phonetic)
        setOnItemChildClickListener{_,_,position->
            val item = getItem(position)
            // The US audio URL is preferred, and the British one is used only when the US one is
            // null.
            val url = item.phoneticUsAudio ?: item.phoneticEnAudio
            // Text-to-speech is used only when neither audio URL is present.
            if(url == null){
                TTSUtils.startSpeaking(item.english)
            }else{
                MediaPlayerUtils.getInstance().play(url, null)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord) {
        holder.setText(R.id.tv_word, item.english)
            .setText(R.id.tv_phonetic, item.phoneticUs)
            .setText(R.id.tv_means, item.chinese)
    }
}
