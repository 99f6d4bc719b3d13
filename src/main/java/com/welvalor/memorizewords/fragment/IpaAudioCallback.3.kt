/*
 * Copies the UK or US audio from a phonetic response into a Phone item, choosing by the
 * isPlayUsPhonetic setting.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

internal class IpaAudioCallback(var item: Phone) :
    (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(it: WordEsotericaGetPhoneticBean?) {
        if (!isPlayUsPhonetic) {
            // A null response sets ipaAudio to null rather than keeping the old value.
            item.ipaAudio = it?.ipaEnAudio
        } else {
            item.ipaAudio = it?.ipaUsAudio
        }
    }
}
