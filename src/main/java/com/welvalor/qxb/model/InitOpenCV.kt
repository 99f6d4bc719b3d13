/*
 * Loads OpenCV on the calling thread, then delivers the boolean result to the listener through
 * InitOpenCVNotify on the Main dispatcher.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.opencv.android.StaticHelper

class InitOpenCV(private val listener: (Boolean) -> Unit) {
    fun run(scope: CoroutineScope) {
        val success = StaticHelper.initOpenCV(false)

        scope.launch(Dispatchers.Main) {
            InitOpenCVNotify(listener, success).run()
        }
    }
}
