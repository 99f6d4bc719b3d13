/*
 * Stores a phonetic lookup result on one spell-list item. When the US-phonetic preference is off,
 * it keeps ipaEnAudio; otherwise it keeps ipaUsAudio. A null result sets ipaAudio to null.
 */
package com.welvalor.memorizewords.utils

import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

/**
 * Assigns [WordInfoSpellList.ipaAudio] from a [WordEsotericaGetPhoneticBean], picking the US or UK audio.
 */
internal class IpaAudioCallback(
    private val item: WordInfoSpellList
) : (WordEsotericaGetPhoneticBean?) -> Unit {

    override fun invoke(spellBean: WordEsotericaGetPhoneticBean?) {
        if (!isPlayUsPhonetic) {
            item.ipaAudio = spellBean?.ipaEnAudio
        } else {
            item.ipaAudio = spellBean?.ipaUsAudio
        }

    }
}
