/*
 * Plays the word. With no sound URL, it speaks the answer text by text-to-speech through the same
 * media callback. Otherwise it triggers the horn icon's click listener.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.TTSUtils

class PlanNewStudy6FragmentSpeakRunnable(private val fragment: PlanNewStudy6Fragment) : Runnable {
    override fun run() {
        if (fragment.model.soundUrl.isEmpty()) {
            TTSUtils.startSpeaking(
                fragment.viewBinding?.tvAnswer?.text.toString(),
                fragment.mediaPlayerCallback
            )
        } else {
            fragment.viewBinding?.tvPhonetic?.callOnClick()
        }
    }
}
