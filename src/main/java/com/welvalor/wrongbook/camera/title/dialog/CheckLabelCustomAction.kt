/*
 * Handles a chosen custom label: saves its id as customParentId and its name as
 * customContentAlias, then passes its contents and the current customId to model.initContent.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Label

/**
 * 自定义选中
 */
class CheckLabelCustomAction(private val model: Model) : (Label) -> Unit {

    override fun invoke(label: Label) {
        model.customParentId = label.id
        model.customContentAlias = label.name
        model.initContent(
            model.customId, label.contents, model.custom, "添加",
            label.contents.size
        )
    }

}
