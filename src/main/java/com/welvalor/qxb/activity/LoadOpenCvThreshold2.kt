/*
 * Runs the threshold routine matching the red and blue toggle state on the current thread. It then
 * moves to the main thread to rebuild and re-add the binary doodle view and restore the slider
 * from range and current. Finally it clears the loading indicator.
 */
package com.welvalor.qxb.activity

import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.loadOpenCvThreshold2(activity: RubberActivity) {
    // The combined red and blue case must be tested before the single-color branches, or it could
    // never be reached.
    if (activity.rubberContainer.adjustContent.red.isSelected && activity.rubberContainer.adjustContent.blue.isSelected) {
        activity.thresholdRedBlue()
    } else if (activity.rubberContainer.adjustContent.red.isSelected) {
        activity.thresholdRed()
    } else if (activity.rubberContainer.adjustContent.blue.isSelected) {
        activity.thresholdBlue()
    } else {
        activity.threshold()
    }
    // Android views may only be touched on the main thread, so all view updates go inside this
    // launch.
    launch(Dispatchers.Main) {
        activity.rubberContainer.content.removeViewInLayout(activity.binaryDoodleView)
        activity.initBinaryDoodleView()
        activity.rubberContainer.content.addView(activity.binaryDoodleView.apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
        activity.rubberContainer.adjustContent.process.reset()
        activity.rubberContainer.adjustContent.process.setSeekLength(0, activity.range.toInt(), 0, 0.01f)
        // Slider value is set from current after reset, so the shown position matches the activity
        // state.
        activity.rubberContainer.adjustContent.process.value = activity.current.toFloat()
        activity.hideLoading()
    }
}
