/*
 * Media player callback whose completion handler does nothing, for playback that needs no
 * follow-up.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class TX2PureEmptyPlayCallback : MediaPlayerCallback() {
    override fun onCompletion2(mediaPlayer: MediaPlayer?) {

    }
}
