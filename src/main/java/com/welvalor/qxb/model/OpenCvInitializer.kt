/*
 * Initializes OpenCV synchronously on the caller's thread, then delivers the success result to the
 * listener on the main dispatcher.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.opencv.android.StaticHelper

fun initOpenCv(scope: CoroutineScope, listener: (Boolean) -> Unit) {
    val success = StaticHelper.initOpenCV(false)
    scope.launch(Dispatchers.Main) { listener(success) }
}
