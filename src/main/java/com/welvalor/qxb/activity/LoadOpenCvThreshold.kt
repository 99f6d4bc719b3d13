/*
 * Picks one of four threshold routines from the red and blue toggles and runs it on the caller's
 * thread. Then, on the main thread, it swaps in a rebuilt binary doodle view filling the content
 * frame, resets the slider to the activity's range and current value, and hides loading.
 */
package com.welvalor.qxb.activity

import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.loadOpenCvThreshold(activity: RubberActivity) {
    // Both toggles selected wins first; with neither selected, plain threshold runs.
    if (activity.rubberContainer.adjustContent.red.isSelected && activity.rubberContainer.adjustContent.blue.isSelected) {
        activity.thresholdRedBlue()
    } else if (activity.rubberContainer.adjustContent.red.isSelected) {
        activity.thresholdRed()
    } else if (activity.rubberContainer.adjustContent.blue.isSelected) {
        activity.thresholdBlue()
    } else {
        activity.threshold()
    }
    launch(Dispatchers.Main) {
        // The old view is detached before initBinaryDoodleView runs, so the re-added view has no
        // existing parent.
        activity.rubberContainer.content.removeViewInLayout(activity.binaryDoodleView)
        activity.initBinaryDoodleView()
        activity.rubberContainer.content.addView(activity.binaryDoodleView.apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
        activity.rubberContainer.adjustContent.process.reset()
        // range is truncated by toInt, so 255.9 passes 255 as the upper argument.
        activity.rubberContainer.adjustContent.process.setSeekLength(0, activity.range.toInt(), 0, 0.01f)
        activity.rubberContainer.adjustContent.process.value = activity.current.toFloat()
        activity.hideLoading()
    }
}
