/*
 * Plays the current word automatically. With an empty sound URL it speaks the displayed word
 * through TTS using the fragment's callback, and otherwise it triggers ll02's click listener.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.TTSUtils

/** 自动播放 */
class WordForWordExpansionFragmentPlayWordRunnable(
    private val fragment: WordForWordExpansionFragment,
) : Runnable {
    override fun run() {
        if (fragment.model.soundUrl.isEmpty()) {
            TTSUtils.startSpeaking(fragment.viewBinding.stvWord.text.toString(), fragment.mediaPlayerCallback)
        } else fragment.viewBinding?.ll02?.callOnClick()
    }
}
