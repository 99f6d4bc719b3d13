/*
 * When audio playback ends, this callback logs the sound count and URL, asks the model to repeat
 * the sound, and clears the selection on both ll01 and ll02.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

/** 辅助播放音频 */
class WordForWordExpansionFragmentMediaPlayerCallback(
    private val fragment: WordForWordExpansionFragment,
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound count is passed on as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)

        fragment.viewBinding.ll01.isSelected = false
        fragment.viewBinding.ll02.isSelected = false
    }
}
