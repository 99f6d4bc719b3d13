/*
 * Playback-completion callback that logs the sound count and URL, passes the count to the model's
 * repeatSound and turns the pronunciation icon back to black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding

class NatrualSpellFragment2MediaPlayerCallback(
    private val fragment: NatrualSpellFragment2
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        (fragment.viewBinding as FragmentNatrualSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }

}
