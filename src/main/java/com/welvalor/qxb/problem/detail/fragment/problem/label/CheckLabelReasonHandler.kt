/*
 * When a reason Label arrives, stores its id and name as the parent and alias that
 * addReasonLabelRequest later sends. It then rebuilds model.reason from the label's contents with
 * "添加" through initContent.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.bean.Label

class CheckLabelReasonHandler(private val model: Model) : (Label) -> Unit {
    override fun invoke(it: Label) {
        model.reasonParentId = it.id
        model.reasonContentAlias = it.name
        // The last argument is the full content count.
        model.initContent(
            model.reasonId,
            it.contents,
            model.reason,
            "添加",
            it.contents.size
        )
    }
}
