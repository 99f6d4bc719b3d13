/*
 * Writes a fetched bean's UK or US IPA audio into the given Phone, following the stored
 * US-phonetic preference.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class IpaAudioCallback(val item: Phone) : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // A null bean sets ipaAudio to null in either branch.
        if (!getIsPlayUsPhonetic()) {
            item.ipaAudio = bean?.ipaEnAudio
        } else {
            item.ipaAudio = bean?.ipaUsAudio
        }
    }
}
