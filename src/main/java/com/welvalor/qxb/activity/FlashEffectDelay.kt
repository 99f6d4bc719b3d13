/*
 * Waits 100 ms in the calling coroutine, then makes the flash-effect view fully transparent on the
 * main thread.
 */
package com.welvalor.qxb.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.hideFlashEffectAfterDelay(activity: CameraActivity) {
    delay(100)
    launch(Dispatchers.Main) {
        activity.viewBinding.viewFlashEffect.alpha = 0f
    }
}
