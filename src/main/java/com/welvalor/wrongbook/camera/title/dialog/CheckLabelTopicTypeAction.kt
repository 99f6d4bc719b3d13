/*
 * Handles a chosen topic type label: passes its contents to model.initContent, and only after that
 * call returns sets all seven category success flags, from subject through custom, to true.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Label

/**
 * 题型类型选中
 */
class CheckLabelTopicTypeAction(private val model: Model) : (Label) -> Unit {

    override fun invoke(label: Label) {
        model.initContent(
            model.topicTypeId, label.contents, model.topicType, "",
            label.contents.size
        )
        // 标记各项标签数据加载完成
        model.subjectSuccess.value = true
        model.sourceSuccess.value = true
        model.masterySuccess.value = true
        model.knowledgeSuccess.value = true
        model.reasonSuccess.value = true
        model.topicTypeSuccess.value = true
        model.customSuccess.value = true
    }

}
