/*
 * Callback that sets the phone item's ipaAudio to ipaUsAudio when the US-phonetic preference is
 * on, or to ipaEnAudio otherwise.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class IpaAudioCallback(val item: Phone) : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        if (getIsPlayUsPhonetic()) {
            // A null bean sets ipaAudio to null in either branch.
            item.ipaAudio = bean?.ipaUsAudio
        } else {
            item.ipaAudio = bean?.ipaEnAudio
        }
    }
}
