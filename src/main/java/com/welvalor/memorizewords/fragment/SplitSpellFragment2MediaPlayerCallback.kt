/*
 * Runs when a word's sound finishes playing. It logs the current sound count and URL, asks the
 * model to repeat the sound based on that count, and turns the horn icon back to black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding

class SplitSpellFragment2MediaPlayerCallback(private val fragment: SplitSpellFragment2) :
    MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed to repeatSound as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }
}
