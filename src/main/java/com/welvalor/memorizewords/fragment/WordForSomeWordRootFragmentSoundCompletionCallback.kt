/*
 * MediaPlayer completion handler for WordForSomeWordRootFragment. It logs the model's sound count
 * and URL, then calls the model's repeatSound with that count.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

/**
 * 播放完成
 *
 * */
class WordForSomeWordRootFragmentSoundCompletionCallback(private val fragment: WordForSomeWordRootFragment) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {

        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")

        // A null sound value is passed as 0, so repeatSound always gets a number after each
        // completed play.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
    }
}
