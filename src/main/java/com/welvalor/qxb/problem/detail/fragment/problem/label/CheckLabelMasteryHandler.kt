/*
 * When a mastery Label arrives, rebuilds model.mastery from its contents through initContent2,
 * using the current masteryId, and updates masteryId in the callback.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.bean.Label

class CheckLabelMasteryHandler(private val model: Model) : (Label) -> Unit {
    override fun invoke(it: Label) {
        // Passes a fixed 4 and an empty string, where the custom and reason handlers pass the
        // content count and "添加".
        model.initContent2(
            model.masteryId,
            it.contents,
            model.mastery,
            "",
            4
        ) {
            model.masteryId = it.id
        }
    }
}
