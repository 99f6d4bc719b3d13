/*
 * When a topic type Label arrives, rebuilds model.topicType from its contents through initContent,
 * passing an empty string and the content count. It then sets the success flags of all seven
 * sections to true.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.bean.Label

class CheckLabelTopicTypeHandler(private val model: Model) : (Label) -> Unit {
    override fun invoke(it: Label) {
        model.initContent(
            model.topicTypeId, it.contents, model.topicType, "", it.contents.size
        )
        // All seven flags are set here, not only topicTypeSuccess.
        model.subjectSuccess.value = true
        model.sourceSuccess.value = true
        model.masterySuccess.value = true
        model.knowledgeSuccess.value = true
        model.reasonSuccess.value = true
        model.topicTypeSuccess.value = true
        model.customSuccess.value = true
    }
}
