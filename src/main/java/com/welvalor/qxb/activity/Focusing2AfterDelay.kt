/*
 * Suspends the caller for 2000 ms, then starts activity.focusing() on the main dispatcher as a
 * child of this scope.
 */
package com.welvalor.qxb.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.focusing2AfterDelay(activity: CameraActivity) {
    delay(2000)

    launch(Dispatchers.Main) {
        activity.focusing()
    }
}
