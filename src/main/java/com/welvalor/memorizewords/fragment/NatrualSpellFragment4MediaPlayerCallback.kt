/*
 * Media player callback that, when playback completes, logs the sound count and URL, asks the
 * model to repeat the sound, and resets the phonetic horn icon to black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

class NatrualSpellFragment4MediaPlayerCallback(
    private val fragment: NatrualSpellFragment4
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        // Resets the highlighted horn icon set when playback started.
        fragment.viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
    }
}
