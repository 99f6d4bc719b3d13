/*
 * Plays a phonetic bean's pronunciation audio, choosing the US or the other IPA clip from the
 * stored preference, through the shared media player.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

internal object IpaAudioAction : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // With a null bean, the play call gets a null path.
        MediaPlayerUtils.getInstance().play(if (getIsPlayUsPhonetic()) bean?.ipaUsAudio else bean?.ipaEnAudio, null)
    }
}
