/*
 * Waits 600 ms inside the caller's coroutine, then launches ClickCircleMiddleRoutine on the main
 * dispatcher in the given scope. run returns once that launch is queued, not after the click
 * itself.
 */
package com.welvalor.wrongbook.camera.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedClickRoutine(private val activity: EditActivity) {

    suspend fun run(scope: CoroutineScope) {
        delay(600)
        // The click must happen on the UI thread
        scope.launch(Dispatchers.Main) {
            ClickCircleMiddleRoutine(activity).run()

        }

    }

}
