/*
 * Completion hook for media playback that clears the selected state of the fragment's ll01 view
 * once the audio finishes.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

/** ll01 播放完成后取消选中 */
class WordForWordExpansionFragmentLl01CompletionCallback(
    private val fragment: WordForWordExpansionFragment,
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        fragment.viewBinding.ll01.isSelected = false
    }
}
