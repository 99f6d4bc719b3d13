/*
 * When a spelling word's audio finishes playing, it logs the play count and url. It then asks the
 * model to repeat the sound and turns the phonetic horn icon black again.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

class MediaPlayerCallbackForSpell(private val fragment: NatrualSpellFragmentPure4) :
    MediaPlayerCallback() {
    override fun onCompletion2(mediaPlayer: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count " + fragment.model.sound.value + " url " + fragment.model.soundUrl)
        // The current sound count drives the repeat, and a null count is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        fragment.viewBinding?.tvPhonetic?.setImageResource(
            R.drawable.icon_horn_black
        )
    }
}
