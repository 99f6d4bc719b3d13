/*
 * Triggers the camera activity's focusing routine two seconds after being called, on the main
 * thread.
 */
package com.welvalor.qxb.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.focusing2AfterDelay(activity: CameraActivity2) {
    delay(2000)
    launch(Dispatchers.Main) { activity.focusing() }
}
