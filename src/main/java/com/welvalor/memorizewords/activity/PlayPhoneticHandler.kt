package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

/**
 * Plays the phonetic audio from the fetched bean through the shared MediaPlayerUtils instance,
 * picking the US or British clip.
 */
object PlayPhoneticHandler : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        MediaPlayerUtils.getInstance().play(
            if (getIsPlayUsPhonetic()) {
                bean?.ipaUsAudio
            } else {
                bean?.ipaEnAudio
            }, null
        )
    }
}
