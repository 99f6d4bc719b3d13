/*
 * Requests deletion of the current paper, sending paperId in a one-item list, or an empty string
 * when it is null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.DeletePaper

class PreviewActivityModelDeletePaper(private val model: PreviewActivityModel) {

    suspend operator fun invoke(): BaseInfo<Any> {

        return model.coreApi.newPaperDelete(
            DeletePaper(
                arrayListOf(model.paperId ?: "")
            )
        )

    }

}
