/*
 * When playback finishes, looks up the item that sits at position at that moment, clears its
 * playing flag and redraws that row; a null item is skipped.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter11

/** 发音播放完成后取消当前条目的播放状态并刷新 */
internal class WordAudioStopItemCallback(
    private val adapter: UnitWordsListActivityAdapter11,
    private val position: Int,
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        adapter.getItem(position)?.isSleCb = false
        adapter.notifyItemChanged(position)
    }
}
