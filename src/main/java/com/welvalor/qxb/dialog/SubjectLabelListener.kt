/*
 * Handles taps on the subject label list. The "更多" entry opens SubjectManagementActivity through
 * subjectResult with the current subject id. Other taps set subjectId and subjectName, keep only
 * that label selected, and redraw the list.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import com.welvalor.qxb.activity.SubjectManagementActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

internal class SubjectLabelListener(
    private val dialog: LabelDialog,
) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "更多") {
            dialog.subjectResult.launch(
                Intent(dialog.activity, SubjectManagementActivity::class.java)
                    .putExtra("id", dialog.model.problem.subjectId)
            )
        } else {
            dialog.model.problem.subjectId = label.id
            dialog.model.problem.subjectName = label.des
            dialog.model.subject.forEach { content ->
                content.isSelected = content.id == label.id
            }
            dialog.model.subjectSuccess.value = true
            // This is the same call that subjectResult's callback makes after a subject change.
            dialog.model.checkLabel()
        }
    }

    override fun onLabelLongPress(label: Content) {}
}
