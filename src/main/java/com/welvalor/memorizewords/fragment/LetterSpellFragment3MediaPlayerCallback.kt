/*
 * On each playback completion, logs the sound count and URL, calls repeatSound with the current
 * count, and sets the horn back to its black icon.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

class LetterSpellFragment3MediaPlayerCallback(private val fragment: LetterSpellFragment3) :
    MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed as 0, and this runs after every completed playback.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }

}
