/*
 * Plays a word's phonetic audio through the shared MediaPlayerUtils instance, choosing the clip
 * from a stored preference.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

internal object SetPureContentPlayPhoneticAction : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(result: WordEsotericaGetPhoneticBean?) {
        // ipaUsAudio when getIsPlayUsPhonetic() is true, else ipaEnAudio; a null result passes
        // null as the path.
        MediaPlayerUtils.getInstance()
            .play(if (getIsPlayUsPhonetic()) result?.ipaUsAudio else result?.ipaEnAudio, null)
    }
}
