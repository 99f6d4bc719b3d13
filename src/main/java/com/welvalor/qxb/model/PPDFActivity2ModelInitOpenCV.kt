/*
 * Initializes OpenCV synchronously on the caller's thread, then hands the success flag to the
 * listener on the main dispatcher.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.opencv.android.StaticHelper

fun CoroutineScope.initOpenCV(listener: (Boolean) -> Unit) {
    val initOpenCV = StaticHelper.initOpenCV(false)
    launch(Dispatchers.Main) {
        listener.invoke(initOpenCV)
    }
}
