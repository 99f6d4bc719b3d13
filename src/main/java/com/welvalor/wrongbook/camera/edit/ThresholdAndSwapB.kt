/*
 * Picks a threshold routine from the red and blue selection flags. Both selected calls
 * thresholdRedBlue, only one calls thresholdRed or thresholdBlue, and neither calls threshold. The
 * chosen routine runs on the caller's dispatcher, and BinaryDoodleSwapB is then launched on the
 * main dispatcher to show the result.
 */
package com.welvalor.wrongbook.camera.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThresholdAndSwapB(private val activity: EditActivity) {

    suspend fun run(scope: CoroutineScope) {
        // The combined case must be tested first, otherwise the red-only branch would catch it.
        if(activity.container_2.adjustContent.red.isSelected && activity.container_2.adjustContent.blue.isSelected) {
            activity.thresholdRedBlue()

        } else if(activity.container_2.adjustContent.red.isSelected) {
            activity.thresholdRed()

        } else if(activity.container_2.adjustContent.blue.isSelected) {
            activity.thresholdBlue()

        } else {
            activity.threshold()

        }
        scope.launch(Dispatchers.Main) {
            BinaryDoodleSwapB(activity).run()

        }

    }

}
