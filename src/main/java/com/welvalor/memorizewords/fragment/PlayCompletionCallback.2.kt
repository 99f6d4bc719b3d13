/*
 * When playback completes, clears sivPlayCorn's selected state; the safe calls skip this if
 * viewBinding or the view is null.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

internal class PlayCompletionCallback(val fragment: SpeechIsePureFragment) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        fragment.viewBinding?.sivPlayCorn?.isSelected = false
    }
}
