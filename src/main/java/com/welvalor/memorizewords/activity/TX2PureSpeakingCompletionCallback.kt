/*
 * Media player callback that, when the current audio finishes, speaks the text in the shared
 * reference through TTSUtils. It reads the reference at completion time, so any change made before
 * then is the text that gets spoken.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.utils.TTSUtils

import kotlin.jvm.internal.Ref

class TX2PureSpeakingCompletionCallback(private val speaking: Ref.ObjectRef<String>) : MediaPlayerCallback() {
    override fun onCompletion2(mediaPlayer: MediaPlayer?) {
        TTSUtils.startSpeaking(speaking.element, TX2PureSpeakEndCallback())
    }
}
