/*
 * Media player completion callback that clears the selected state of the ivPlayPhonetic icon in
 * the fragment's binding once playback finishes.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.databinding.FragmentPhoneticLinkageForWordExpansionBinding

class PhoneticCompleteCallback(
    private val fragment: WordForSplitFragment
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        (fragment.viewBinding as FragmentPhoneticLinkageForWordExpansionBinding).ivPlayPhonetic.isSelected =
            false
    }
}
