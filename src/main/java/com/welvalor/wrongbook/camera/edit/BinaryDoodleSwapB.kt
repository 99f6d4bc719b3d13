/*
 * Replaces the binary doodle view in container_2's content with a newly built one that fills its
 * parent. It then resets the process control, sets its range to 0 through activity.range and
 * restores it to activity.current, and finally hides the loading indicator. ThresholdAndSwapB
 * launches it on the main dispatcher.
 */
package com.welvalor.wrongbook.camera.edit

import android.widget.FrameLayout

class BinaryDoodleSwapB(private val activity: EditActivity) {

    fun run() {
        activity.container_2.content.removeViewInLayout(activity.binaryDoodleView)

        // Rebuild the doodle view for the new binary image and put it back in place
        activity.initBinaryDoodleView()

        val content = activity.container_2.content
        activity.binaryDoodleView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        content.addView(activity.binaryDoodleView)
        activity.container_2.adjustContent.process.reset()

        activity.container_2.adjustContent.process.setSeekLength(0, activity.range.toInt(), 0, 0.01f)

        activity.container_2.adjustContent.process.setValue(activity.current.toFloat())

        activity.hideLoading()

    }


}
