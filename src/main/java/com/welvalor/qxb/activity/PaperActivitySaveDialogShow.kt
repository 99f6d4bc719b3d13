/*
 * Starts saving a paper. A paper without an id first gets the save dialog, whose two callbacks
 * either only record the details or record them and upload. A paper that already has an id skips
 * the dialog and takes the same upload path directly.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.dialog.SaveDialog3

internal class PaperActivitySaveDialogShow(private val activity: PaperActivity) : () -> Unit {
    override fun invoke() {
        // A null id and an empty id both count as a new paper.
        if (activity.model.paperId.isNullOrEmpty()) {
            SaveDialog3(
                activity.model.paperName,
                PaperActivitySaveDialogNameOnly(activity),
                PaperActivitySaveDialogNameAndUpload(activity),
            ).show(activity.supportFragmentManager)
        } else {
            activity.model.stop = false
            activity.model.getNeedBinaryPath().apply {
                // Upload happens at once only when no picture still needs binarizing; otherwise
                // binarization runs first with saveType 0.
                if (isEmpty()) activity.model.uploadContent()
                else {
                    activity.showLoading2()
                    activity.model.saveType = 0
                    activity.model.allowStop = false
                    activity.model.binaryPicture(this)
                }
            }
        }
    }
}
