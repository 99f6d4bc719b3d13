/*
 * Runs after export, clearing the stop flag, then either exporting at once or binarizing the
 * pictures that still need it.
 */
package com.welvalor.qxb.activity

internal class PaperActivityExportAndSave(private val activity: PaperActivity) : () -> Unit {
    override fun invoke() {
        activity.model.stop = false
        // An empty list means no picture awaits binarization, so export proceeds directly.
        activity.model.getNeedBinaryPath().apply {
            if (isEmpty()) activity.export()
            else {
                activity.showLoading2()
                // saveType 1 is set on this path, while the save paths set 0.
                activity.model.saveType = 1
                activity.model.allowStop = false
                activity.model.binaryPicture(this)
            }
        }
    }
}
