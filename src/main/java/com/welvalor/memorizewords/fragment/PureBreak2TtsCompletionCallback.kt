/*
 * Clears the sivPlayCorn indicator when text-to-speech playback completes, and does nothing once
 * the view binding is gone.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class PureBreak2TtsCompletionCallback(val fragment: PureBreak2Fragment) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        fragment.viewBinding?.sivPlayCorn?.isSelected = false
    }
}
