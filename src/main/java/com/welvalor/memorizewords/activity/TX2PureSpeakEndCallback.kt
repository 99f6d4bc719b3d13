/*
 * Media player callback that does nothing on completion; it is the end callback for text-to-speech
 * playback.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class TX2PureSpeakEndCallback : MediaPlayerCallback() {
    override fun onCompletion2(mediaPlayer: MediaPlayer?) {

    }
}
