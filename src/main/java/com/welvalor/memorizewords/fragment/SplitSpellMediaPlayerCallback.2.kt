/*
 * Media player callback that, when playback completes, logs the play count and URL, asks the model
 * to repeat the sound, and sets the phonetic horn icon back to black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class SplitSpellMediaPlayerCallback internal constructor(val fragment: SplitSpellFragmentPure4) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成" + " count " + fragment.model.sound.getValue() + " url " + fragment.model.soundUrl)
        // A null sound value is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.getValue() ?: 0)
        fragment.viewBinding?.tvPhonetic?.setImageResource(com.welvalor.memorizewords.R.drawable.icon_horn_black)
    }
}
