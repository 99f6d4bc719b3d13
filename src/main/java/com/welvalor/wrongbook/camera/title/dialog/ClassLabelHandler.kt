/*
 * Rebuilds model.circlePaper from a class label response, with one group Content per circle whose
 * children are that circle's root labels. Each root label gets a subtree from model.getChild. The
 * label whose id matches labelCameraClass becomes selectedPaper, and classLabel turns true after
 * all circles are processed.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.labelCameraClass
import com.welvalor.wrongbook.core.response.ClassLabel

/**
 * 圈子数据处理
 */
class ClassLabelHandler(private val model: Model) {

    operator fun invoke(response: ClassLabel) {
        model.circlePaper.clear()
        for (item in response) {
            val groupList = ArrayList<Content>()
            // 生成 Map，按 parentId 归类各层级数据
            val map = HashMap<String, ArrayList<ClassLabel.ClassLabelItem.Label>>()
            item.label?.sortedBy { it.orderBy }?.forEach {
                // A null parentId is filed under the empty key, so that label counts as a root; a
                // circle with a null label list still gets an empty group.
                map.getOrPut(it.parentId.orEmpty()) { ArrayList() }.add(it)
            }
            val groupName = item.circleName.orEmpty()
            val labelId = labelCameraClass?.id.orEmpty()
            map[""]?.forEach {
                val id = it.id.orEmpty()
                val content = Content(
                    id,
                    0,
                    it.labelName.orEmpty(),
                    null,
                    false,
                    false,
                    0,
                    0,
                    null,
                    groupName,
                    null,
                    model.getChild(map, id)
                )
                // 找到当前班级数据
                if (id == labelId) {
                    // If several labels match, the last one seen is kept.
                    model.selectedPaper = content
                }
                groupList.add(content)
            }
            model.circlePaper.add(Content(null, 0, groupName, null, false, false, 0, 0, null, null, null, groupList))
        }
        model.classLabel.value = true
    }

}
