/*
 * Clears the camera activity's effect overlay 100 ms after being called.
 */
package com.welvalor.qxb.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.fadeEffectAfterDelay(activity: CameraActivity2) {
    delay(100)
    // Touches a view, so it runs on the main dispatcher.
    launch(Dispatchers.Main) { activity.cameraContainer.effect.alpha = 0.0f }
}
