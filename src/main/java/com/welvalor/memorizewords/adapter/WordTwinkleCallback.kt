/*
 * Plays one flash of a word item for WordsDetailWordAdapter. On prepare it records the player
 * session and seeks to the adapter's startTime. On completion it asks the adapter for the next
 * flash, with twinkleCount raised by one.
 */
package com.welvalor.memorizewords.adapter

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils

/**
 * 闪读播放回调
 */
class WordTwinkleCallback(
    private val adapter: WordsDetailWordAdapter,
    private val position: Int,
    private val twinkleCount: Int,
    private val onTwinkleFinished: () -> Unit
) : MediaPlayerCallback() {

    override fun onPrepared(mp: MediaPlayer?) {
        super.onPrepared(mp)
        adapter.audioSessionId = mp?.audioSessionId ?: 0
        val duration = MediaPlayerUtils.getInstance().getDuration(adapter.audioSessionId)
        // Keeps endTime below the duration so the adapter timer's position check has a point it
        // can reach.
        if (adapter.endTime >= duration) {
            adapter.endTime = duration - 1
        }
        MediaPlayerUtils.getInstance().seekTo(adapter.audioSessionId, adapter.startTime)
    }

    override fun onCompletion2(mp: MediaPlayer?) {
        adapter.wordTwinkle(position, twinkleCount + 1, onTwinkleFinished)
    }
}
