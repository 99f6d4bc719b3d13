/*
 * When playback completes, logs the sound count and URL, passes that count to the model's
 * repeatSound and resets the phonetic horn to black, undoing the yellow icon
 * PlaySoundClickListener set.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding

class SoundMediaPlayerCallback(private val fragment: LetterSpellFragment) : MediaPlayerCallback() {
    override fun onCompletion2(mediaPlayer: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed to repeatSound as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        (fragment.viewBinding as FragmentLetterSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }
}
