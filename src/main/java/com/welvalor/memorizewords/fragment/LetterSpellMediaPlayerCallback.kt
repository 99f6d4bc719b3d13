/*
 * Media player callback for completed playback. It logs the current sound count and URL, calls
 * repeatSound with that count (0 when null) and resets the horn icon from yellow to black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

/**
 * 字母拼写模式的音频播放回调
 */
class LetterSpellMediaPlayerCallback(private val fragment: LetterSpellFragment2) :
    MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // Each finished playback calls repeatSound again with the same count the click handler
        // used.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }
}
