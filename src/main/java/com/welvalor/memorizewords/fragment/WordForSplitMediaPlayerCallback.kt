/*
 * Completion callback that logs the finished playback with the model's sound value and URL. It
 * then asks the model to repeat the sound, passing that value, or 0 when it is null.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class WordForSplitMediaPlayerCallback(
    private val fragment: WordForSplitFragment
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        // 播放完成
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
    }
}
