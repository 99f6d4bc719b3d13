/*
 * Handles a chosen reason label: saves its id as reasonParentId and its name as
 * reasonContentAlias, then passes its contents and the current reasonId to model.initContent.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Label

/**
 * 错因选中
 */
class CheckLabelReasonAction(private val model: Model) : (Label) -> Unit {

    override fun invoke(label: Label) {
        model.reasonParentId = label.id
        model.reasonContentAlias = label.name
        model.initContent(
            model.reasonId, label.contents, model.reason, "添加",
            label.contents.size
        )
    }

}
