/*
 * When media playback completes, speaks the string held in the shared ObjectRef via TTSUtils,
 * reading it at completion time, not at construction.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.utils.TTSUtils

import kotlin.jvm.internal.Ref

class TXIE2PureSpeakCompletionCallback(private val speaking: Ref.ObjectRef<String>): MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        TTSUtils.startSpeaking(
            speaking.element,
            null
        )
    }



}
