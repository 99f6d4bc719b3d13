/*
 * A stateless singleton, so one instance serves every caller; the setting is read afresh on each
 * call.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

/**
 * 按发音设置播放美音或英音的音标音频
 */
object PlayPhoneticAudio : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // A null bean gives a null audio, which is still passed to play.
        val audio = if (getIsPlayUsPhonetic()) bean?.ipaUsAudio else bean?.ipaEnAudio
        MediaPlayerUtils.getInstance().play(audio, null)
    }
}
