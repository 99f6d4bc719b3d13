/*
 * Waits 2000 ms, then launches focusing on the main dispatcher as a child of the receiver scope.
 */
package com.welvalor.qxb.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.focusingAfterDelay(activity: CameraActivity2) {
    delay(2000)
    launch(Dispatchers.Main) { activity.focusing() }
}
