/*
 * Completion hook for media playback that clears the selected state of the fragment's ll02 view
 * once the audio finishes.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

/** ll02 播放完成后取消选中 */
class WordForWordExpansionFragmentLl02CompletionCallback(
    private val fragment: WordForWordExpansionFragment,
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        fragment.viewBinding.ll02.isSelected = false
    }
}
