/*
 * Speaks the current word once the fragment's view still exists.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.databinding.FragmentBreak1Pure4Binding
import com.welvalor.memorizewords.utils.TTSUtils

/**
 * 播放单词发音的Runnable
 */
class PlayWordRunnable(private val fragment: PlanNewStudy1Fragment) : Runnable {

    override fun run() {
        // Returns early once the binding or its word view is gone, so a delayed post does not
        // touch a destroyed view.
        if (fragment.viewBinding?.tvWord == null) {
            return
        }

        // With no sound URL, text-to-speech reads the displayed word. Both paths pass the same
        // mediaPlayerCallback, so completion is handled alike.
        if (fragment.model.soundUrl.isEmpty()) {
            TTSUtils.startSpeaking(
                (fragment.viewBinding as FragmentBreak1Pure4Binding).tvWord.text.toString(),
                fragment.mediaPlayerCallback
            )
        } else {
            // The userClick flag is cleared only when tvZrpdf is selected.
            if ((fragment.viewBinding as FragmentBreak1Pure4Binding).tvZrpdf.isSelected) {
                if (fragment.userClick) {
                    fragment.userClick = false
                }
            }
            MediaPlayerUtils.getInstance()
                .play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
        }

    }

}
