/*
 * Runnable that checks the model's soundUrl when it runs. When that URL is empty, it speaks the
 * text currently shown in stvWord through TTSUtils and reports to the fragment's
 * mediaPlayerCallback; otherwise it does nothing.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentPhoneticLinkageForWordExpansionBinding
import com.welvalor.memorizewords.utils.TTSUtils

class TtsStartRunnable(
    private val fragment: WordForSplitFragment
) : Runnable {
    override fun run() {
        // Falls back to text-to-speech when there is no sound url
        if (fragment.model.soundUrl.isEmpty()) {
            TTSUtils.startSpeaking(
                (fragment.viewBinding as FragmentPhoneticLinkageForWordExpansionBinding).stvWord.text.toString(),
                fragment.mediaPlayerCallback
            )
        }
    }
}
