/*
 * Runs when a pronunciation started by SplitSpellPlaySoundClickListener ends. It logs the count
 * and URL, hands the current sound value to model.repeatSound and turns the horn icon back to
 * black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding

class SplitSpellMediaPlayerCallback(private val fragment: SplitSpellFragment) : MediaPlayerCallback() {

    override fun onCompletion2(p1: MediaPlayer) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }
}
