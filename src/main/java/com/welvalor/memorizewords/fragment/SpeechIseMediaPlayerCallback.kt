/*
 * Media callback that, on playback completion, logs the repeat count and URL. It asks the model to
 * repeat the sound and deselects both the word and record play buttons.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class SpeechIseMediaPlayerCallback(private val fragment: SpeechIseFragment) :
    MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        (fragment.viewBinding)?.sivPlayCorn?.isSelected = false
        (fragment.viewBinding)?.sivPlayRecord?.isSelected = false
    }
}
