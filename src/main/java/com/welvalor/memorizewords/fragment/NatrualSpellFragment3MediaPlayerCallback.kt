/*
 * Handles the end of playback for NatrualSpellFragment3 by handing control back to its model and
 * restoring the idle phonetic icon.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

class NatrualSpellFragment3MediaPlayerCallback(private val fragment: NatrualSpellFragment3):
    MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound count is passed on as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }
}
