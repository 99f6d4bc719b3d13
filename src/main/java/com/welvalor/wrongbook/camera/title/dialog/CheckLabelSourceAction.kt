/*
 * Rebuilds the source list from the shared labelSource only when it is non-null, passing
 * initContent2 a count of 2, the 更多 text and a CheckLabelMoreAction for this model.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Source
import com.welvalor.wrongbook.core.model.labelSource

/**
 * 题目来源选中
 */
class CheckLabelSourceAction(private val model: Model) : (Source) -> Unit {

    override fun invoke(source: Source) {
        labelSource?.let { label ->
            model.initContent2(
                model.sourceId, label.contents, model.source, "更多",
                2, CheckLabelMoreAction(model)
            )
        }
    }

}
