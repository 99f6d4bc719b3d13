/*
 * Handles the save dialog's confirmed result by storing the paper name, grade and subject on the
 * model, then uploads directly or binarizes pending pictures first.
 */
package com.welvalor.qxb.activity

internal class PaperActivitySaveDialogNameAndUpload(private val activity: PaperActivity) :
    (String) -> Unit {
    override fun invoke(value: String) {
        // The value must have at least five comma-separated parts in the order name, grade id,
        // subject id, grade name, subject name; fewer makes get throw.
        value.split(",").apply {
            activity.model.paperName = get(0)
            activity.model.gradeId = get(1)
            activity.model.subjectId = get(2)
            activity.model.gradeName = get(3)
            activity.model.subjectName = get(4)
            activity.model.stop = false
            activity.model.getNeedBinaryPath().apply {
                if (isEmpty()) activity.model.uploadContent()
                else {
                    activity.showLoading2()
                    // saveType 0 is set on this save path, unlike export's 1.
                    activity.model.saveType = 0
                    activity.model.allowStop = false
                    activity.model.binaryPicture(this)
                }
            }
        }
    }
}
