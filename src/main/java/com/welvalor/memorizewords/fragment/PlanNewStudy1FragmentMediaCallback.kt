/*
 * Runs after a word's pronunciation finishes: it clears the selected state of both pronunciation
 * buttons, logs the repeat count and URL, and asks the model to repeat the sound.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

/**
 * 单词发音播放完成后的回调
 */
class PlanNewStudy1FragmentMediaCallback(private val fragment: PlanNewStudy1Fragment) :
    MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        fragment.viewBinding?.ll01?.isSelected = false
        fragment.viewBinding?.ll02?.isSelected = false
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound value is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        fragment.hideLoading()//收到语音播放的回调，说明语音播放完成，可以隐藏加载中
    }
}
