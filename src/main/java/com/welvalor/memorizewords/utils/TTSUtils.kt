/*
 * Speaks text through the platform engine, which is created on first use. Its end is reported on
 * the main thread through the single stored callback. Text asked for before the engine is ready
 * waits in pending and is spoken from the init listener. Separately, download fetches a URL onto
 * disk off the main thread with the shared HTTP client, and downloadAndPlay then hands the file to
 * MediaPlayerUtils.
 */
package com.welvalor.memorizewords.utils

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.global.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.util.Locale

/**
 * Speaks words and sentences through the platform TextToSpeech (English), and fetches the audio
 * files of the word cards into a local file before playing them.
 */
object TTSUtils {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only one callback is held. Each startSpeaking replaces it, and stopSpeaking clears it so
     * that no end is reported.
     */
    private var callback: MediaPlayerCallback? = null
    private var ready = false
    /**
     * Holds only the latest text: two calls before the engine is ready speak only the second.
     */
    private var pending: String? = null

    private val tts: TextToSpeech by lazy {
        TextToSpeech(MyApplication.app) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts.language = Locale.US
                ready = true
                pending?.let { tts.speak(it, TextToSpeech.QUEUE_FLUSH, null, it) }
            } else finish()
            pending = null
        }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}
                // These events arrive off the main thread; finish moves the callback onto it.
                override fun onDone(utteranceId: String?) = finish()
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) = finish()
            })
        }
    }

    private fun finish() {
        // The callback is taken and cleared before posting, so a second end event reports nothing.
        val done = callback ?: return
        callback = null
        handler.post { done.onCompletion2(null) }
    }

    /**
     * Speaks text, replacing whatever is being spoken; callback hears the end of this text.
     */
    fun startSpeaking(text: String?, callback: MediaPlayerCallback? = null) {
        this.callback = callback
        // The first access creates the engine and starts its asynchronous start-up.
        val engine = tts
        // The text doubles as the utterance ID; QUEUE_FLUSH drops anything still queued.
        if (ready) engine.speak(text ?: "", TextToSpeech.QUEUE_FLUSH, null, text ?: "") else pending = text ?: ""
    }

    fun stopSpeaking() {
        callback = null
        pending = null
        tts.stop()
    }

    /**
     * Fetches url into file, then plays the file.
     */
    fun downloadAndPlay(owner: LifecycleOwner, file: File, url: String, callback: MediaPlayerCallback?) {
        owner.lifecycleScope.launch {
            // A failed download still reports completion, with null, so the caller can move on.
            if (download(file, url)) MediaPlayerUtils.getInstance().play(file.absolutePath, callback)
            else callback?.onCompletion2(null)
        }
    }

    /**
     * Fetches url into file for a later play.
     */
    fun downloadNoPlay(owner: LifecycleOwner, file: File, url: String, callback: MediaPlayerCallback?) {
        owner.lifecycleScope.launch { download(file, url) }
    }

    private suspend fun download(file: File, url: String): Boolean = withContext(Dispatchers.IO) {
        // Any exception, such as a network error or a bad URL, becomes false.
        runCatching {
            MyApplication.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use false
                file.parentFile?.mkdirs()
                // Overwrites any earlier file at that path.
                file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                true
            }
        }.getOrDefault(false)
    }
}
