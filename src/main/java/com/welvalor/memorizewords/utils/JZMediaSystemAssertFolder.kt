/*
 * Plays a video packaged in the app's assets through the video player's media engine. prepare
 * drops the previous player, starts a fresh background thread, and on that thread builds a
 * MediaPlayer whose prepared, completion, buffering, seek, error, info and size events all come
 * back to this engine. The player is opened from the asset's file descriptor rather than from a
 * URL.
 */
package com.welvalor.memorizewords.utils

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The player's media engine for videos in the app's assets: the url set up on the player is a
 * path inside assets, opened as an asset file instead of a URL.
 */
class JZMediaSystemAssertFolder(jzvd: Jzvd) : JZMediaSystem(jzvd) {

    override fun prepare() {
        // The base release runs before mMediaHandlerThread, mMediaHandler and handler are
        // replaced, so it acts on the previous ones.
        release()
        mMediaHandlerThread = HandlerThread("JZVD").apply { start() }
        mMediaHandler = Handler(mMediaHandlerThread.looper)
        // Bound to the main looper, while the player itself is created on the background thread
        // below.
        handler = Handler(Looper.getMainLooper())
        mMediaHandler.post {
            try {
                mediaPlayer = MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    isLooping = jzvd.jzDataSource.looping
                    setOnPreparedListener(this@JZMediaSystemAssertFolder)
                    setOnCompletionListener(this@JZMediaSystemAssertFolder)
                    setOnBufferingUpdateListener(this@JZMediaSystemAssertFolder)
                    setScreenOnWhilePlaying(true)
                    setOnSeekCompleteListener(this@JZMediaSystemAssertFolder)
                    setOnErrorListener(this@JZMediaSystemAssertFolder)
                    setOnInfoListener(this@JZMediaSystemAssertFolder)
                    setOnVideoSizeChangedListener(this@JZMediaSystemAssertFolder)
                    // currentUrl's text must be a path relative to assets, such as a file under a
                    // folder of assets. openFd works only on assets stored uncompressed. Otherwise
                    // it throws, and the catch below takes the exception.
                    jzvd.context.assets.openFd(jzvd.jzDataSource.currentUrl.toString()).use {
                        // Offset and length are needed because the descriptor covers the whole
                        // package file, not just this asset.
                        setDataSource(it.fileDescriptor, it.startOffset, it.length)
                    }
                    prepareAsync()
                    // A surface kept from an earlier view is attached straight away. Without one,
                    // nothing is attached here.
                    SAVED_SURFACE?.let { setSurface(Surface(it)) }
                }
            } catch (e: Exception) {
                // A failure is only printed; none of the listeners above is called.
                e.printStackTrace()
            }
        }
    }
}
