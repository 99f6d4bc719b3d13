/*
 * When a Source arrives, rebuilds model.source through initContent2 from the stored labelSource
 * contents, with "更多" and the current sourceId, and updates sourceId in the callback.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.bean.Source
import com.welvalor.qxb.mmkv.labelSource

class CheckLabelSourceHandler(private val model: Model) : (Source) -> Unit {
    override fun invoke(it: Source) {
        // Nothing is rebuilt when labelSource is null.
        labelSource?.let { source ->
            model.initContent2(
                model.sourceId,
                source.contents,
                model.source,
                "更多",
                source.contents.size
            ) {
                // The callback is the only place here that changes sourceId.
                model.sourceId = it.id
            }
        }
    }
}
