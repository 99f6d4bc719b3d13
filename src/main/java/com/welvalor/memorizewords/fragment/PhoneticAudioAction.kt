/*
 * Plays a phonetic's audio, choosing the US or the British URL from the stored isPlayUsPhonetic
 * setting.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

/**
 * 听音标发音
 */
object PhoneticAudioAction : (WordEsotericaGetPhoneticBean?) -> Unit {

    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // A null bean passes a null URL, and no completion callback is given.
        MediaPlayerUtils.getInstance()
            .play(if (isPlayUsPhonetic) bean?.ipaUsAudio else bean?.ipaEnAudio, null)
    }

}
