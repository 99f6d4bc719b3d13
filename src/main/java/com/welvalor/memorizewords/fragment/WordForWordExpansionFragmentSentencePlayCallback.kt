/*
 * Completion hook for sentence playback that clears ivPlay's selected state, undoing the selection
 * set when the sentence started.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

/** 播放完成 */
class WordForWordExpansionFragmentSentencePlayCallback(
    private val fragment: WordForWordExpansionFragment,
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        fragment.viewBinding.ivPlay.isSelected = false
    }
}
