/*
 * Playback-completion callback that asks the model to repeat the sound using the current play
 * count.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding

class SplitSpellFragment3MediaPlayerCallback(private val fragment: SplitSpellFragment3) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }

}
