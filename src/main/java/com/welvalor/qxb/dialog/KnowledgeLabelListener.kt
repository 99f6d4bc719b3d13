/*
 * Handles taps on the knowledge-point label list. The "添加" entry launches PointActivity through
 * knowledgeResult with the current knowledge id and subject id. Its title joins the selected
 * grade's des (empty when no grade is selected) with the subject name, and LabelDialog's callback
 * later adds or selects the returned point. Any other tap toggles the label as the one selected
 * knowledge point and sets knowledgeSuccess so the list redraws. Long presses do nothing.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import com.welvalor.qxb.activity.PointActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userGradeSelected

internal class KnowledgeLabelListener(
    private val dialog: LabelDialog,
) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            dialog.knowledgeResult.launch(
                Intent(dialog.requireActivity(), PointActivity::class.java)
                    .putExtra("id", dialog.model.problem.knowledgeId)
                    .putExtra("subjectId", dialog.model.problem.subjectId)
                    .putExtra("title",
                        "${userGradeSelected?.des ?: ""}${dialog.model.problem.subjectName}知识点")
            )
        } else {
            if (label.isSelected) {
                label.isSelected = false
                dialog.model.problem.knowledgeId = ""
            } else {
                dialog.model.problem.knowledgeId = label.id
                dialog.model.knowledge.forEach { content ->
                    content.isSelected = content.id == label.id
                }
            }
            dialog.model.knowledgeSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {}
}
