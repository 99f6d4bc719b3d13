/*
 * Rebuilds the model's circlePaper list from a class-label response, with one group per circle
 * that holds that circle's root labels as papers. Each paper gets its child labels through
 * model.getChild. Setting classLabel to true signals that the list is ready.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.labelCameraClass
import com.welvalor.qxb.response.ClassLabel
import kotlinx.coroutines.CoroutineScope

class ClassLabelSuccess(private val model: ProblemModel) {
    operator fun invoke(scope: CoroutineScope, label: ClassLabel) {
        model.circlePaper.clear()
        for (item in label) {
            val papers = mutableListOf<Content>()
            val labels = hashMapOf<String, ArrayList<ClassLabel.ClassLabelItem.Label>>()
            // Sorts labels by orderBy and then buckets them by parentId, so each bucket keeps that
            // order; a null parentId falls into the empty-key bucket, which is read below as the
            // root labels.
            item.label?.sortedBy { it.orderBy }?.forEach {
                (labels.getOrPut(it.parentId ?: "") { arrayListOf() }).add(it)
            }
            val circleName = item.circleName ?: ""
            val classId = labelCameraClass?.id ?: ""
            labels[""]?.forEach {
                val paperId = it.id ?: ""
                val paper = Content(
                    id = paperId,
                    des = it.labelName ?: "",
                    parentDes = circleName,
                    childs = model.getChild(labels, paperId)
                )
                // Selects the paper whose id equals the stored camera class id; if papers in
                // several circles match, the last one becomes model.selectedPaper.
                if (paperId == classId) {
                    paper.isSelected = true
                    model.selectedPaper = paper
                }
                papers.add(paper)
            }
            model.circlePaper.add(Content(des = circleName, childs = papers))
        }
        model.classLabel.value = true
    }
}
