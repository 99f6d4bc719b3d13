/*
 * Handles taps on the problem fragment's knowledge point chips. Tapping the add chip opens
 * PointActivity with the current knowledgeId and subjectId and a title built from the selected
 * grade and subject name; the result comes back through knowledgeResult. Tapping any other chip
 * toggles it as the single selected knowledge point and signals knowledgeSuccess. Long presses do
 * nothing.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import android.content.Intent
import com.welvalor.qxb.activity.PointActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.getUserGradeSelected

/**
 * 普通状态下的知识点监听
 */
class KnowledgeLabelListener(private val fragment: ProblemNormalFragment) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            val intent = Intent(fragment.mActivity, PointActivity::class.java)
                .putExtra("id", fragment.labelModel.knowledgeId)
                .putExtra("subjectId", fragment.labelModel.subjectId)
            // If no grade is selected the prefix is empty, so the title starts with the subject
            // name.
            val title = "${getUserGradeSelected()?.des ?: ""}${fragment.labelModel.subjectName}知识点"
            fragment.knowledgeResult.launch(intent.putExtra("title", title))
        } else {
            if (label.isSelected) {
                label.isSelected = false
                fragment.labelModel.knowledgeId = ""
            } else {
                fragment.labelModel.knowledgeId = label.id
                fragment.labelModel.knowledge.forEach {
                    it.isSelected = it.id == label.id
                }
            }
            fragment.labelModel.knowledgeSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {

    }

}
