/*
 * When playback finishes, clears the selection flag on the adapter row at the position captured at
 * construction, then asks the adapter to redraw that row.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3

internal class AdapterItemCompletionCallback(private val adapter: WordsListForPureNewActivityAdapter3,
                                            private val position: Int) : MediaPlayerCallback() {
    public override fun onCompletion2(mp: MediaPlayer?) {
        adapter.getItem(position)?.isSleCb = false
        adapter.notifyItemChanged(position)
    }
}
