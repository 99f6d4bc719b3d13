/*
 * Callback that stores one audio from a fetched phonetic bean on the held Phone: ipaUsAudio when
 * isPlayUsPhonetic is set, else ipaEnAudio. A null bean sets ipaAudio to null.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class IpaAudioAssigner(
    private val item: Phone
) : (WordEsotericaGetPhoneticBean?) -> Unit {

    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        if (!isPlayUsPhonetic) {
            item.ipaAudio = bean?.ipaEnAudio
        } else {
            item.ipaAudio = bean?.ipaUsAudio
        }
    }
}
