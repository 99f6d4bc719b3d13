/*
 * Hides loading and makes the crop view invisible, so it keeps its layout space, then calls
 * afterPaperAdded.
 */
package com.welvalor.qxb.activity

import android.view.View
import com.welvalor.qxb.databinding.ActivityCameraBinding

fun hideCropAndGoto(activity: CameraActivity) {
    activity.hideLoading3()

    (activity.viewBinding as ActivityCameraBinding).cropView.visibility = View.INVISIBLE

    activity.afterPaperAdded()
}
