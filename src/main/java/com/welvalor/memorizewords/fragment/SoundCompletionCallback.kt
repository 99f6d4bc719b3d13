/*
 * On playback completion, logs count and url, repeats the sound per the model's count, resets the
 * horn icon and advances if answered right.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

class SoundCompletionCallback(private val fragment:LetterSpellFragment4): MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound count is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value?:0)
        fragment.viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
        if (fragment.isAnswerRight()) {
            // Advancing goes through the next button's own click handler.
            fragment.viewBinding?.tvNext?.callOnClick()
        }
    }
}
