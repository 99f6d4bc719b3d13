/*
 * Plays the pronunciation audio of a phonetic bean through MediaPlayerUtils. The isPlayUsPhonetic
 * setting picks ipaUsAudio over ipaEnAudio.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

object BreakThrough5ActivityPhonetic5 : Function1<WordEsotericaGetPhoneticBean?, Unit> {

    override fun invoke(phonetic: WordEsotericaGetPhoneticBean?) {
        // A null bean makes the selected source null.
        MediaPlayerUtils.getInstance().play(if (isPlayUsPhonetic) phonetic?.ipaUsAudio else phonetic?.ipaEnAudio, null)
    }
}
