package com.welvalor.memorizewords.utils

import android.content.Context
import android.media.MediaPlayer

/**
 * One MediaPlayer for the evaluation popup: plays a URL or a file path, one sound at a time, and
 * calls callback when a sound has played to its end.
 */
class AudioPlayer private constructor() {

    private var mediaPlayer: MediaPlayer? = null

    val isPlaying: Boolean
        get() = try {
            mediaPlayer?.isPlaying == true
        } catch (e: IllegalStateException) {
            false
        }

    /**
     * Stops what is playing first; a sound that can't be opened is dropped.
     */
    fun playAudio(path: String, callback: MediaPlayer.OnCompletionListener? = null) {
        stopMediaPlayer()
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener {
                callback?.onCompletion(it)
                if (mediaPlayer === it) stopMediaPlayer()
            }
            player.prepareAsync()
            mediaPlayer = player
        } catch (e: Exception) {
            player.release()
        }
    }

    fun stopMediaPlayer() {
        mediaPlayer?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        mediaPlayer = null
    }

    companion object {
        private val instance by lazy { AudioPlayer() }

        @JvmStatic
        fun getInstance(context: Context): AudioPlayer = instance
    }
}
