/*
 * When a custom Label arrives, stores its id and name as the parent and alias that
 * addCustomLabelRequest later sends. It then rebuilds model.custom from the label's contents with
 * "添加" through initContent.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.bean.Label

class CheckLabelCustomHandler(private val model: Model) : (Label) -> Unit {
    override fun invoke(it: Label) {
        model.customParentId = it.id
        model.customContentAlias = it.name
        // The last argument is the full content count.
        model.initContent(
            model.customId,
            it.contents,
            model.custom,
            "添加",
            it.contents.size
        )
    }
}
