/*
 * Handles the save dialog's other result by storing the same five comma-separated fields on the
 * model. It saves nothing and only shows a warning toast.
 */
package com.welvalor.qxb.activity

import com.actor.myandroidframework.utils.toaster.ToasterUtils

internal class PaperActivitySaveDialogNameOnly(private val activity: PaperActivity) :
    (String) -> Unit {
    override fun invoke(value: String) {
        // As in the upload variant, fewer than five parts makes get throw.
        value.split(",").apply {
            activity.model.paperName = get(0)
            activity.model.gradeId = get(1)
            activity.model.subjectId = get(2)
            activity.model.gradeName = get(3)
            activity.model.subjectName = get(4)
            ToasterUtils.warning("请先框选需要的题目")
        }
    }
}
