/*
 * When playback ends, clears isSleCb on the WordInfo object held directly instead of looking it
 * up, then redraws the captured row.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal class WordInfoCompletionCallback(
        private val info: WordLexiconGetBookUnitWordBean.WordInfo,
        private val adapter: WordsListForPureNewActivityAdapter3,
        private val position: Int) : MediaPlayerCallback() {
    public override fun onCompletion2(mp: MediaPlayer?) {
        // There is no adapter lookup, so no null check on the item is needed here.
        info.isSleCb = false
        adapter.notifyItemChanged(position)
    }
}
