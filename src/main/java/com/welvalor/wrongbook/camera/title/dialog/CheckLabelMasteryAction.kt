/*
 * Handles a chosen mastery label: passes its contents to model.initContent2 with a count of 4, and
 * the callback copies its argument's id into masteryId.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Label

/**
 * 掌握程度选中
 */
class CheckLabelMasteryAction(private val model: Model) : (Label) -> Unit {

    override fun invoke(label: Label) {
        model.initContent2(
            model.masteryId, label.contents, model.mastery, "",
            4
        ) {
            model.masteryId = it.id
        }
    }

}
