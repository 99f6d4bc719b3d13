/*
 * Speaks the displayed word through text-to-speech only when the model has no sound URL, reporting
 * to the fragment's mediaPlayerCallback.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.TTSUtils

class SpeakWordRunnable(private val fragment: WordForSomeWordRootFragment) : Runnable {
    override fun run() {
        if (fragment.model.soundUrl.isEmpty()) {
            TTSUtils.startSpeaking((fragment.viewBinding).stvWord.text.toString(), fragment.mediaPlayerCallback)
        }
    }

}
