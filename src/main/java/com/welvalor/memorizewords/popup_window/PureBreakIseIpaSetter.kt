/*
 * A function object that copies one phonetic audio field from a fetched bean onto the Phone it was
 * built with.
 */
package com.welvalor.memorizewords.popup_window

import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class PureBreakIseIpaSetter(val item: Phone) : (WordEsotericaGetPhoneticBean?) -> Unit {

    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // When isPlayUsPhonetic is false the En audio is used, otherwise the Us audio; a null bean
        // sets ipaAudio to null.
        if (!isPlayUsPhonetic) {
            item.ipaAudio = bean?.ipaEnAudio
        } else {
            item.ipaAudio = bean?.ipaUsAudio
        }
    }
}
