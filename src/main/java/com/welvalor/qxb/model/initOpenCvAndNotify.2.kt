package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.opencv.android.StaticHelper

/**
 * OpenCV initializes on the caller's thread; only the listener call is posted to Main.
 */
internal fun CoroutineScope.initOpenCvAndNotify(listener: (Boolean) -> Unit) {
    val result = StaticHelper.initOpenCV(false)
    launch(Dispatchers.Main) {
        notifyOpenCvResult(listener, result)
    }
}
