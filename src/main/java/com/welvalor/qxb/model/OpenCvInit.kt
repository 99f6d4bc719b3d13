/*
 * Initializes OpenCV synchronously on the calling thread, then hands the success flag to
 * OpenCvResult, which passes it to the listener on the main dispatcher.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.android.StaticHelper

class OpenCvInit(private val listener: (Boolean) -> Unit) {
    fun run(scope: CoroutineScope) {
        val success = StaticHelper.initOpenCV(false)
        scope.launch(Dispatchers.Main) {
            OpenCvResult(listener, success).run()
        }
    }
}
