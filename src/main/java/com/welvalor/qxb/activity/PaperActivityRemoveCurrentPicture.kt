/*
 * Removes the current picture from the model unless it is the only one left. Afterwards it
 * restarts the animation when the picture at the pager's current position has no binary image yet.
 */
package com.welvalor.qxb.activity

import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.databinding.ActivityPaperBinding

internal class PaperActivityRemoveCurrentPicture(private val activity: PaperActivity) :
    () -> Unit {
    override fun invoke() {
        // When a single picture remains it is kept, and a warning toast is shown instead.
        if (activity.model.papers.size == 1) {
            ToasterUtils.warning("最少保留一张图片")
        } else {
            activity.model.removeCurrentPicture()
            val isAppDebug = ConfigUtils.IS_APP_DEBUG
            // The pager position is read only after the model has removed the picture, so it
            // indexes the shortened list.
            val picturePosition = (activity.viewBinding as ActivityPaperBinding).viewPager2.currentItem
            LogUtils.error("currentItem=${picturePosition}")
            if (activity.model.papers[picturePosition].binaryPath.isEmpty()) {
                activity.startAnimation()
            }
        }
    }
}
