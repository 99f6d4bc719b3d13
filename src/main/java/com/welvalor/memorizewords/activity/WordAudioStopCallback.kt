/*
 * When playback finishes, clears the playing flag on the captured word object and redraws the row
 * at position.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter11
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

/** 发音播放完成后取消该单词的播放状态并刷新条目 */
internal class WordAudioStopCallback(
    private val info: WordLexiconGetBookUnitWordBean.WordInfo,
    private val adapter: UnitWordsListActivityAdapter11,
    private val position: Int,
) : MediaPlayerCallback() {
    /**
     * The flag is cleared on the object held since creation, not on a fresh lookup by position.
     */
    override fun onCompletion2(mp: MediaPlayer?) {
        info.isSleCb = false
        adapter.notifyItemChanged(position)
    }
}
