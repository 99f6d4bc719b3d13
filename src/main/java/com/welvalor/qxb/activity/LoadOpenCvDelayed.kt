/*
 * Waits 600 ms, then on the main thread simulates taps on activity controls and hides the loading
 * indicator.
 */
package com.welvalor.qxb.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadOpenCvDelayed(activity: RubberActivity) {
    delay(600L)
    launch(Dispatchers.Main) {
        activity.rubberContainer.rubberContent.circleMiddle.callOnClick()
        activity.hideLoading()
        // In multiple mode the confirm tap follows automatically.
        if (activity.multiple) activity.rubberContainer.sure.callOnClick()
    }
}
