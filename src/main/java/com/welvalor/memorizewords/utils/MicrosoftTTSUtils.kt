package com.welvalor.memorizewords.utils

import android.content.Context

/**
 * The cloud voice's set-up (微软TTS): the main screen hands it the subscription key from the
 * "audiobook" dictionary and starts it once. Nothing here speaks: words and sentences are spoken
 * through TTSUtils.
 */
object MicrosoftTTSUtils {

    private var speechSubscriptionKey = ""

    /** True once init ran with a subscription key. */
    var isInitSuccess = false
        private set

    fun setSpeechSubscriptionKey(key: String) {
        speechSubscriptionKey = key
    }

    fun init(context: Context) {
        isInitSuccess = speechSubscriptionKey.isNotEmpty()
    }
}
