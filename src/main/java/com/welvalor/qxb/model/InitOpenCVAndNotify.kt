/*
 * Both extensions run OpenCV initialization on the calling thread, then post the boolean result to
 * the main dispatcher; the second passes it through notifyOpenCvResult instead of calling the
 * listener directly.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.android.StaticHelper

internal fun CoroutineScope.initOpenCVAndNotify(listener: (Boolean) -> Unit) {
    val result = StaticHelper.initOpenCV(false)
    launch(Dispatchers.Main) { listener(result) }
}

internal fun CoroutineScope.initOpenCvAndNotify(listener: (Boolean) -> Unit) {
    val result = StaticHelper.initOpenCV(false)
    launch(Dispatchers.Main) {
        notifyOpenCvResult(listener, result)
    }
}
