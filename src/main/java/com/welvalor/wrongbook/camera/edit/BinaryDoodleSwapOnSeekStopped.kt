package com.welvalor.wrongbook.camera.edit

import android.widget.FrameLayout

class BinaryDoodleSwapOnSeekStopped(private val activity: EditActivity) {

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
        // The seek bar is not reset here, so the position the user just picked stays where it is.
        activity.hideLoading()

    }

}
