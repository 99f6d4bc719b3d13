/*
 * Handles taps on the knowledge-point labels of a ProblemFragment; long presses do nothing. The
 * add entry opens PointActivity through knowledgeResult, passing a title built from the selected
 * grade and subject name, plus the current knowledgeId and subjectId. Other labels toggle
 * problem.knowledgeId and then set knowledgeSuccess.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.PointActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userGradeSelected

class KnowledgeLabelListener(private val owner: ProblemFragment) : LabelAdapter2.Listener {
    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            owner.knowledgeResult.launch(
                Intent(owner.mActivity, PointActivity::class.java)
                    .putExtra(
                        "title",
                        "${userGradeSelected?.des ?: ""}${owner.model.problem.subjectName}知识点"
                    )
                    .putExtra("id", owner.model.problem.knowledgeId)
                    .putExtra("subjectId", owner.model.problem.subjectId)
            )
        } else {
            // Tapping the selected label empties knowledgeId, and tapping another marks just the
            // entries with its id.
            if (label.isSelected) {
                label.isSelected = false
                owner.model.problem.knowledgeId = ""
            } else {
                owner.model.problem.knowledgeId = label.id
                owner.model.knowledge.forEach {
                    it.isSelected = it.id == label.id
                }
            }
            owner.model.knowledgeSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {

    }

}
