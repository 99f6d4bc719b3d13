/*
 * Rebuilds circlePaper from a ClassLabel response, with one Content per circle whose children are
 * its root labels. Each root label gets its own children from getChild, using the same parent-id
 * map. A root label whose id matches the stored camera class id becomes selectedPaper, and
 * classLabel is set to true once every circle is built.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.getLabelCameraClass
import com.welvalor.qxb.response.ClassLabel

suspend fun Model.handleClassLabel(classLabel: ClassLabel) {
    circlePaper.clear()
    for (classLabelItem in classLabel) {
        val content = arrayListOf<Content>()
        // Keyed by parentId, with a null parentId falling under the empty key, which is the key
        // read back as the circle's root labels.
        val labelList = hashMapOf<String, ArrayList<ClassLabel.ClassLabelItem.Label>>()
        classLabelItem.label?.let {
            // group the labels, sorted by orderBy, under their parent id
            for (label in it.sortedWith(LabelOrderComparator<ClassLabel.ClassLabelItem.Label>())) {
                (labelList[label.parentId ?: ""] ?: run {
                    arrayListOf<ClassLabel.ClassLabelItem.Label>().also { _it ->
                        labelList[label.parentId ?: ""] = _it
                    }
                }).add(label)
            }
        }

        val circleName = classLabelItem.circleName ?: ""
        val id = getLabelCameraClass()?.id ?: ""
        // Only root labels become direct entries, so a circle with no root labels gets an empty
        // child list.
        labelList[""]?.forEach {
            val classId = it.id ?: ""
            val contentPaper = Content(
                classId,
                des = it.labelName ?: "",
                parentDes = circleName,
                childs = getChild(labelList, classId)
            )
            // When no root label matches, selectedPaper keeps whatever value it held before this
            // call.
            if (classId == id) {
                selectedPaper = contentPaper
            }
            content.add(contentPaper)
        }
        circlePaper.add(
            Content(
                childs = content,
                des = circleName
            )
        )
    }

    this.classLabel.value = true
}
