/*
 * Handles the end of media playback for the fragment by logging the repeat count and URL, asking
 * the model to repeat the sound and clearing both play buttons' selection.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class MediaPlayerCompletionCallback(var fragment: SpeechIsePureFragment) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null repeat count is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        fragment.viewBinding?.sivPlayCorn?.isSelected = false
        fragment.viewBinding?.sivPlayRecord?.isSelected = false
    }
}
