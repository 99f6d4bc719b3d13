/*
 * Plays the audio of a phonetic bean through the shared MediaPlayerUtils instance, choosing the US
 * or EN track by the isPlayUsPhonetic setting.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

internal object WordsDetailPhoneticAudioCallback
    : Function1<WordEsotericaGetPhoneticBean?, Unit> {
  override fun invoke(
      wordPhoneticBean: WordEsotericaGetPhoneticBean?
  ) {
    // A null bean passes null as the audio URL.
    MediaPlayerUtils.getInstance()
        .play(if (isPlayUsPhonetic) wordPhoneticBean?.ipaUsAudio else
          wordPhoneticBean?.ipaEnAudio, null)
  }
}
