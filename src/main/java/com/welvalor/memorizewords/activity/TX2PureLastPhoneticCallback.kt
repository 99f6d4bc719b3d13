/*
 * Media player callback for the last word's phonetic audio; when playback completes, it clears the
 * phonetic text view's selected state.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

/**
 * 播放音频回调
 */
class TX2PureLastPhoneticCallback(private val activity: TX2PureActivity) : MediaPlayerCallback() {
    override fun onCompletion2(mediaPlayer: MediaPlayer?) {
        //音频播放完毕
        activity.viewBinding.tvPhonetic.setSelected(false)
    }
}
