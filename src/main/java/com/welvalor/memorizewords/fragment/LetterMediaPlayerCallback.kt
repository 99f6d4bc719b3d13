/*
 * Handles the end of pronunciation playback for LetterSpellFragmentPure4: it passes the current
 * sound count to the model's repeatSound, resets the horn icon to its idle black image, and moves
 * to the next word if the answer is right.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

class LetterMediaPlayerCallback(
    private val fragment: LetterSpellFragmentPure4
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed on as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        fragment.viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
        // The move goes through tvNext's own click handler, so it only happens after playback has
        // finished.
        if (fragment.isAnswerRight) {
            fragment.viewBinding?.tvNext?.callOnClick()
        }
    }
}
